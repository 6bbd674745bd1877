// Stand-in for the maker's base library (com.brarofen.base): device and package facts.
package com.brarofen.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class SystemUtil {

  /**
   * How the app manager installs downloaded apps; the app passes none, which leaves its default.
   */
  public enum InstallOption {
  }

  /**
   * True on the given API level and above.
   */
  public static boolean aboveApiLevel(int level) {
    return Build.VERSION.SDK_INT >= level;
  }

  public static boolean isSDCardMounted() {
    return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
  }

  /**
   * Null when the package can't be found.
   */
  public static String getVersionName(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  public static int getScreenWidth(WindowManager windowManager) {
    DisplayMetrics metrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(metrics);
    return metrics.widthPixels;
  }
}
