/*
 * Common state for one image load: the manager, target size and result callback; subclasses define
 * how loading starts and how it is cancelled.
 */
package com.brarofen.image;

abstract class LoadTask {

  final ImageManager manager;

  protected final int width;
  protected final int height;

  protected final BitmapCallback callback;

  LoadTask(ImageManager manager, BitmapCallback callback, int width, int height) {
    this.manager = manager;
    this.width = width;
    this.height = height;
    this.callback = callback;
  }

  abstract void start();

  abstract void cancel();

}
