/*
 * Static helpers over one SharedPreferences file, opened through GlobalConfig's application
 * context on every call. The platform returns the same instance for a file name, so reads see
 * earlier writes at once.
 */
package com.brarofen.launcher_lite;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarofen.base.config.GlobalConfig;

/**
 * Booleans in the private "launcherLite" preferences file; missing keys read as false.
 */
public class LauncherPreferences {

  private static SharedPreferences getPreferences() {
    return GlobalConfig.getAppContext().
        getSharedPreferences("launcherLite", Context.MODE_PRIVATE);
  }

  public static void putBoolean(String key, boolean value) {
    // apply() writes asynchronously, so the value is readable at once but may not be on disk yet.
    getPreferences().edit().putBoolean(key, value).apply();
  }

  public static boolean getBoolean(String key) {
    return getPreferences().getBoolean(key, false);
  }
}
