/*
 * Supplies the key for ImageManager and, when the group starts, one of three task types; the width
 * and height go only to the decode and Volley tasks.
 */
package com.brarofen.image;

import android.content.ContentResolver;

/**
 * Chooses the task for an image's source: an android.resource:// URL is read from the app's
 * resources, a file path or file:// URL is decoded from the file, and anything else is fetched with
 * Volley. The source is the key.
 */
class SourceTaskFactory implements TaskFactory {

  private final ImageManager manager;
  private final String key;
  private final int width;
  private final int height;

  SourceTaskFactory(ImageManager manager, String url, int width, int height) {
    this.manager = manager;
    this.key = url;
    this.width = width;
    this.height = height;
  }

  @Override
  public String getKey() {
    return key;
  }

  @Override
  public LoadTask createTask(BitmapCallback callback) {
    if (key.startsWith(ContentResolver.SCHEME_ANDROID_RESOURCE + "://")) {
      return new ResourceTask(manager, key, callback);
    }
    if (isFile(key)) {
      return new DecodeTask(manager, key, width, height, callback);
    }
    return new VolleyTask(manager, key, width, height, callback);
  }

  static boolean isFile(String key) {
    return key.startsWith("/") || key.startsWith(ContentResolver.SCHEME_FILE + "://");
  }

}
