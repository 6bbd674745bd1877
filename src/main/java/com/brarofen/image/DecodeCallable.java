/*
 * Does a decode task's work on an executor thread: it decodes the task's key at the task's width
 * and height, then hands the bitmap to the task's callback.
 */
package com.brarofen.image;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

class DecodeCallable implements Callable {

  final DecodeTask task;

  DecodeCallable(DecodeTask task) {
    this.task = task;
  }

  @Override
  public Object call() {
    return decode();
  }

  public Void decode() {
    Bitmap bitmap = task.manager.decoder.decode(task.key, task.width, task.height);
    task.callback.onBitmapLoaded(bitmap);
    return null;
  }

}
