// Stand-in for the maker's base library (com.brarofen.base): the app-wide settings the app sets at start.
package com.brarofen.base.config;

import android.content.Context;

/**
 * Holds the application context, the debug flag and the app's root directory, set once by the
 * Application and read from anywhere.
 */
public class GlobalConfig {

  private static Context appContext;
  private static boolean debug;
  private static String appRootDir;

  public static Context getAppContext() {
    return appContext;
  }

  public static void setAppContext(Context context) {
    // The application context, so a passed activity is not kept alive.
    appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }

  public static boolean isDebug() {
    return debug;
  }

  public static void setDebug(boolean isDebug) {
    debug = isDebug;
  }

  public static void setAppRootDir(String dir) {
    appRootDir = dir;
  }
}
