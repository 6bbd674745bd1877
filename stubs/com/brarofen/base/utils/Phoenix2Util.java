// Stand-in for the maker's base library (com.brarofen.base): finding the maker's store app.
package com.brarofen.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public class Phoenix2Util {

  /**
   * The store app is the other installed package that takes the "phoenix" navigate action (the one
   * its push messages carry). Returns "" when there is none, which no package is named.
   */
  public static String resolvePhoenix2PackageName(Context context) {
    Intent intent = new Intent("phoenix.intent.action.NAVIGATE_TO_PAGE");
    for (ResolveInfo info : IntentUtils.queryIntentActivities(context, intent)) {
      if (!context.getPackageName().equals(info.activityInfo.packageName)) {
        return info.activityInfo.packageName;
      }
    }
    return "";
  }
}
