/*
 * Maps an image URL to a cache file: the URL is resolved through NetworkService, hashed with MD5
 * and used as the file name under cacheDir/images. ImageManager writes the files with save, while
 * getLocalPath and ImageUrlUtils only test whether a file exists.
 */
package com.brarofen.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.base.log.Log;
import com.brarofen.nirvana.network.NetworkService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The network images ImageManager has loaded, kept as PNG files in the cache directory, so that a
 * share can hand another app a file.
 */
public class ImageFiles {

  private static final String TAG = "ImageFiles";

  /**
   * The file holding the image at url, or null when it hasn't been loaded.
   */
  public static String getLocalPath(String url) {
    if (url == null) {
      return null;
    }
    File file = file(GlobalConfig.getAppContext(), url);
    return file.exists() ? file.getAbsolutePath() : null;
  }

  static File file(Context context, String url) {
    // Named by the address the image is loaded from, so the URL as written finds it too.
    return new File(new File(context.getCacheDir(), "images"), md5(NetworkService.resolveUrl(url)));
  }

  static void save(Context context, String url, Bitmap bitmap) {
    File file = file(context, url);
    // The images directory may not exist yet, so mkdirs creates it; if it can't, the failure shows
    // up as the IOException from opening the stream.
    file.getParentFile().mkdirs();
    OutputStream out = null;
    try {
      out = new FileOutputStream(file);
      // PNG is lossless, so the quality value of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    } catch (IOException e) {
      Log.w(TAG, "can't save " + url + ": " + e);
    } finally {
      if (out != null) {
        // Closed in finally so a failed write still releases the file handle; an error on close is
        // only logged.
        try {
          out.close();
        } catch (IOException e) {
          Log.w(TAG, "can't close " + file);
        }
      }
    }
  }

  private static String md5(String text) {
    try {
      StringBuilder hex = new StringBuilder();
      // Every byte becomes two lowercase hex digits, so names are always 32 characters; b & 0xff
      // keeps a byte such as -1 as "ff".
      for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
        hex.append(String.format("%02x", b & 0xff));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    } catch (java.io.UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

}
