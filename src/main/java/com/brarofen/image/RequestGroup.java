/*
 * Holds the requests that share one key and creates the load task lazily in start(), so a group
 * still in pending owns no task. The task reports on its own thread through onBitmapLoaded, which
 * passes the result to ImageManager.onLoaded.
 */
package com.brarofen.image;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The requests for one key and the one task that loads it for all of them.
 */
class RequestGroup implements BitmapCallback {

  final ImageManager manager;
  final String key;
  final List<ImageRequest> requests = new ArrayList<ImageRequest>();
  Bitmap bitmap;

  private final TaskFactory factory;
  private LoadTask task;

  RequestGroup(ImageManager manager, TaskFactory factory) {
    this.manager = manager;
    this.factory = factory;
    this.key = factory.getKey();
  }

  void start() {
    task = factory.createTask(this);
    task.start();
  }

  /**
   * Returns true when no request is left; then the load is cancelled and its slot goes to the next
   * pending group once the caller has dropped this one.
   */
  boolean removeRequest(ImageRequest request) {
    requests.remove(request);
    if (!requests.isEmpty()) {
      return false;
    }
    // No task means the group was still pending and nothing is running. Otherwise the task is
    // cancelled, and the null-group DeliverRunnable, posted so it runs after the caller drops this
    // group, starts the next pending groups.
    if (task != null) {
      task.cancel();
      manager.handler.post(new DeliverRunnable(manager, null));
    }
    return true;
  }

  @Override
  public void onBitmapLoaded(Bitmap bitmap) {
    manager.onLoaded(this, bitmap);
  }

}
