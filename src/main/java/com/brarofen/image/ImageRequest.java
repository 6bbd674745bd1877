/*
 * One caller's image request, which reports its result through an optional listener and can be
 * withdrawn from the manager's in-flight, waiting or pending group stored under its key.
 */
package com.brarofen.image;

import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicBoolean;

public class ImageRequest {

  final ImageManager manager;

  private final String url;
  private final String key;

  private final ImageResultListener listener;
  /**
   * Set and notified under its own monitor once a bitmap arrives, so a thread waiting on it wakes;
   * deliverError never sets it.
   */
  private final AtomicBoolean resultLock;
  private final AtomicBoolean cancelled;

  private Bitmap bitmap;

  ImageRequest(ImageManager manager, String url, String key,
      ImageResultListener listener) {
    this.manager = manager;
    resultLock = new AtomicBoolean(false);
    cancelled = new AtomicBoolean(false);
    this.url = url;
    this.key = key;
    this.listener = listener;
  }

  /**
   * The listener runs before the flag is set, so a waiter wakes only after the listener has
   * returned.
   */
  public void deliverBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    if (listener != null) {
      listener.onImageResult(bitmap, false);
    }
    synchronized (resultLock) {
      resultLock.set(true);
      resultLock.notifyAll();
    }
  }

  public void deliverError() {
    if (listener != null) {
      listener.onImageResult(null, true);
    }
  }

  public String getUrl() {
    return url;
  }

  public boolean isCancelled() {
    return cancelled.get();
  }

  // Detaches this request from the in-flight, waiting or pending group that holds it.
  public void cancel() {
    // A repeated cancel returns at once.
    if (cancelled.get()) {
      return;
    }

    RequestGroup group = manager.inFlight.get(key);
    if (group != null) {
      // When removeRequest reports true, the whole group is taken out of the in-flight map.
      if (group.removeRequest(this)) {
        manager.inFlight.remove(key);
      }
      cancelled.set(true);
      return;
    }

    group = manager.waiting.get(key);
    if (group != null) {
      if (group.removeRequest(this)) {
        manager.waiting.remove(key);
      }
    } else {
      // A pending group is dropped only once its request list is empty.
      group = manager.pending.get(key);
      if (group != null) {
        group.removeRequest(this);
        if (group.requests.size() == 0) {
          manager.pending.remove(key);
        }
      }
    }

    cancelled.set(true);
  }

}
