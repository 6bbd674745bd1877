package com.brarofen.account.ui;

import android.graphics.Bitmap;

/**
 * Both error notifiers in this package pass an empty string as message.
 */
public interface ImageCallback {

  public void onImageLoaded(Bitmap bitmap);

  public void onImageError(String message);
}
