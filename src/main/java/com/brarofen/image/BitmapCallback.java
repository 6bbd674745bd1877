/*
 * Receives the bitmap that a load task produced, or null when the load failed.
 */
package com.brarofen.image;

import android.graphics.Bitmap;

interface BitmapCallback {

  void onBitmapLoaded(Bitmap bitmap);

}
