/*
 * setImageUrl cancels the previous request, clears the view and asks ImageManager for the new URL
 * at the view's current size. FinishStatusCallback brings the result back to onImageLoaded along
 * with the start time.
 */
package com.brarofen.image.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.brarofen.image.ImageManager;
import com.brarofen.image.ImageRequest;

/**
 * An ImageView that loads its own image through ImageManager. An image that took longer than a
 * frame or two fades in; one from memory is shown at once.
 */
public class AsyncImageView extends ImageView {

  private static final long FADE_AFTER_MS = 50;
  private static final long FADE_MS = 200;

  private AsyncTask.Status status = AsyncTask.Status.PENDING;
  private ImageRequest request;

  public AsyncImageView(Context context) {
    super(context);
  }

  public AsyncImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Loads url in place of the image asked for before, if that hasn't arrived.
   */
  public void setImageUrl(String url) {
    if (request != null) {
      // Cancelled so that a slower, earlier image cannot replace the new one.
      request.cancel();
    }
    setImageDrawable(null);
    setStatus(AsyncTask.Status.RUNNING);
    // Before layout, getWidth and getHeight are 0, which loads at full size. On a cache hit the
    // callback runs inside load and load returns null, so request ends up null either way.
    request = ImageManager.getInstance(getContext()).load(url, getWidth(), getHeight(), true,
        new FinishStatusCallback(this, true, SystemClock.uptimeMillis()));
  }

  void setStatus(AsyncTask.Status status) {
    this.status = status;
  }

  void onImageLoaded(Bitmap bitmap, boolean failed, boolean animate, long startTime) {
    request = null;
    // A failed load leaves the view cleared.
    if (bitmap == null) {
      return;
    }
    setImageBitmap(bitmap);
    // A cache hit answers within a few milliseconds of the start, so it always shows without a
    // fade.
    if (animate && SystemClock.uptimeMillis() - startTime > FADE_AFTER_MS) {
      AlphaAnimation fade = new AlphaAnimation(0f, 1f);
      fade.setDuration(FADE_MS);
      startAnimation(fade);
    }
  }

}
