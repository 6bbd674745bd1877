package com.brarofen.nirvana.html;

import android.graphics.Bitmap;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.image.ImageManager;
import com.brarofen.image.ImageResultListener;

import java.io.IOException;

/**
 * Loads an image as a bitmap, with no view to show it in, through the image package's
 * ImageManager (which also keeps it as a file, see ImageFiles).
 */
public class ImageLoader implements ImageResultListener {

  private final String url;
  private final BitmapLoadCallback callback;

  private ImageLoader(String url, BitmapLoadCallback callback) {
    this.url = url;
    this.callback = callback;
  }

  /**
   * Loads the image at url at its own size; the callback is told on the main thread.
   */
  public static void loadBitmap(String url, BitmapLoadCallback callback) {
    ImageManager.getInstance(GlobalConfig.getAppContext())
        .load(url, 0, 0, true, new ImageLoader(url, callback));
  }

  @Override
  public void onImageResult(Bitmap bitmap, boolean failed) {
    if (failed || bitmap == null) {
      callback.onBitmapFailed(new IOException("can't load " + url));
    } else {
      callback.onBitmapLoaded(bitmap);
    }
  }
}
