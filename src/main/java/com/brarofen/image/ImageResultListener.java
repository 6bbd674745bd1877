package com.brarofen.image;

import android.graphics.Bitmap;

/**
 * Receives an ImageRequest's result on the main thread.
 */
public interface ImageResultListener {

  /**
   * @param bitmap the image, or null when the load failed
   * @param failed true for a failed load, false with a bitmap
   */
  void onImageResult(Bitmap bitmap, boolean failed);

}
