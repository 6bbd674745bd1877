// Stand-in for the maker's base library (com.brarofen.base): intent resolution checks.
package com.brarofen.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class IntentUtils {

  public static List<ResolveInfo> queryIntentActivities(Context context, Intent intent) {
    return context.getPackageManager().queryIntentActivities(intent, 0);
  }

  /**
   * True when some activity takes the intent; with a package name, only that package's
   * activities count.
   */
  public static boolean canHandleIntent(Context context, Intent intent, String packageName) {
    List<ResolveInfo> resolveInfos = queryIntentActivities(context, intent);
    if (resolveInfos == null) {
      return false;
    }
    for (ResolveInfo resolveInfo : resolveInfos) {
      if (packageName == null || packageName.equals(resolveInfo.activityInfo.packageName)) {
        return true;
      }
    }
    return false;
  }
}
