/*
 * Load task for resource keys that have no target size, so width and height are 0. start submits a
 * ResourceCallable as a FutureTask on the manager's executor, and cancel interrupts it.
 */
package com.brarofen.image;

import java.util.concurrent.FutureTask;

class ResourceTask extends LoadTask {
  final ImageManager manager;

  final String key;
  private FutureTask future;

  ResourceTask(ImageManager manager, String key, BitmapCallback callback) {
    super(manager, callback, 0, 0);
    this.manager = manager;
    this.key = key;
  }

  @Override
  void start() {
    future = new FutureTask<>(new ResourceCallable(this));
    manager.executor.submit(future);
  }

  @Override
  void cancel() {
    if (future != null) {
      future.cancel(true);
      manager.executor.cancel(future, true);
    }
  }
}
