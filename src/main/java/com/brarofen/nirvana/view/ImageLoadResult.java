/*
 * Immutable pair taken from the bitmap's own width and height, which can differ from the view's
 * size.
 */
package com.brarofen.nirvana.view;

/**
 * The size of an image ImageLoader has set, in pixels.
 */
public class ImageLoadResult {

  public final int width;
  public final int height;

  public ImageLoadResult(int width, int height) {
    this.width = width;
    this.height = height;
  }

}
