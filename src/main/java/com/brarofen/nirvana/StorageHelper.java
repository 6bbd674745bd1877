/*
 * Picks a storage directory: the internal files dir when no SD card is mounted, otherwise a folder
 * under external storage, created if needed.
 */
package com.brarofen.nirvana;

import android.content.Context;
import android.os.Environment;

import com.brarofen.base.utils.SystemUtil;

import java.io.File;

public class StorageHelper {
  
  public static String getAppDirectory(Context context, String path) {
    try {
      // Returns null if the mount check throws or the folder cannot be created; path "app" gives
      // the external root plus "/app/".
      if (!SystemUtil.isSDCardMounted()) {
        return context.getFilesDir().getAbsolutePath();
      }
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + path + "/";
    File file = new File(dir);
    if (file.exists() || file.mkdirs()) {
      return dir;
    }
    return null;
  }
}
