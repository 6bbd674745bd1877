/*
 * Load task that decodes its key on the manager's executor: start wraps a DecodeCallable in a
 * FutureTask and submits it, and cancel interrupts it if running.
 */
package com.brarofen.image;

import java.util.concurrent.FutureTask;

class DecodeTask extends LoadTask {

  final ImageManager manager;

  final String key;

  private FutureTask future;

  DecodeTask(ImageManager manager, String key, int width, int height, BitmapCallback callback) {
    super(manager, callback, width, height);
    this.manager = manager;
    this.key = key;
  }

  @Override
  void start() {
    future = new FutureTask<>(new DecodeCallable(this));
    manager.executor.submit(future);
  }

  @Override
  void cancel() {
    // Calling cancel before start does nothing, because no future exists yet.
    if (future != null) {
      future.cancel(true);
      manager.executor.cancel(future, true);
    }
  }

}
