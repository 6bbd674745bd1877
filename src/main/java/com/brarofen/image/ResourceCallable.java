/*
 * Does a resource task's work on an executor thread: it loads the task's key through the manager's
 * decoder and passes the bitmap to the task's callback.
 */
package com.brarofen.image;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

class ResourceCallable implements Callable {
  final ResourceTask task;

  ResourceCallable(ResourceTask task) {
    this.task = task;
  }

  @Override
  public Object call() {
    return loadResource();
  }

  public Void loadResource() {
    Bitmap bitmap = task.manager.decoder.loadResource(task.key);
    task.callback.onBitmapLoaded(bitmap);
    return null;
  }
}
