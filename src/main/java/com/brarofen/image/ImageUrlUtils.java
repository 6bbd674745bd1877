/*
 * Chooses between ImageFiles' cached copy and the network address for an image URL; a null URL
 * gives null.
 */
package com.brarofen.image;

import android.content.Context;
import android.net.Uri;

import com.brarofen.nirvana.network.NetworkService;

import java.io.File;

/**
 * Where an image is to be loaded from.
 */
public class ImageUrlUtils {

  /**
   * With preferLocal, the file:// URL of the image's file when ImageFiles holds it; otherwise the
   * network address under the host setting.
   */
  public static String resolveUrl(Context context, String url, boolean preferLocal) {
    if (url == null) {
      return null;
    }
    if (preferLocal) {
      // Only the file's existence is checked, so a file saved for the URL is used no matter how
      // old it is.
      File file = ImageFiles.file(context, url);
      if (file.exists()) {
        return Uri.fromFile(file).toString();
      }
    }
    return NetworkService.resolveUrl(url);
  }

}
