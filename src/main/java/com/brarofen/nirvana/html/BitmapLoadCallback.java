package com.brarofen.nirvana.html;

import android.graphics.Bitmap;

/**
 * Told the outcome of ImageLoader.loadBitmap.
 */
public interface BitmapLoadCallback {

  void onBitmapLoaded(Bitmap bitmap);

  void onBitmapFailed(Throwable throwable);
}
