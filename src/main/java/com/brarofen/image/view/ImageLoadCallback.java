/*
 * Result listener that passes the bitmap, failure flag, animate choice and start time straight to
 * the view's onImageLoaded, leaving the view's load status unchanged.
 */
package com.brarofen.image.view;

import android.graphics.Bitmap;

import com.brarofen.image.ImageResultListener;

class ImageLoadCallback implements ImageResultListener {

  final AsyncImageView view;
  final boolean animate;
  final long startTime;

  ImageLoadCallback(AsyncImageView view, boolean animate, long startTime) {
    this.view = view;
    this.animate = animate;
    this.startTime = startTime;
  }

  @Override
  public void onImageResult(Bitmap bitmap, boolean failed) {
    view.onImageLoaded(bitmap, failed, animate, startTime);
  }

}
