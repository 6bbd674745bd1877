// Stand-in for the maker's base library (com.brarofen.base): bitmap allocation.
package com.brarofen.base.utils;

import android.graphics.Bitmap;

public class ImageUtil {

  /**
   * Creates a bitmap, or returns null when memory runs out instead of throwing.
   */
  public static Bitmap creatBitmapSafty(int width, int height, Bitmap.Config config) {
    try {
      return Bitmap.createBitmap(width, height, config);
    } catch (OutOfMemoryError e) {
      return null;
    }
  }
}
