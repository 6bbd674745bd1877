// Stand-in for the home-screen shortcut helper library (com.shortcut.util): installs a shortcut.
package com.shortcut.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Asks the launcher for a shortcut through its legacy INSTALL_SHORTCUT broadcast, which needs the
 * com.android.launcher.permission.INSTALL_SHORTCUT permission.
 */
public class ShortcutUtils {

  /**
   * The launcher adds a shortcut titled title with the icon, that starts intent; with duplicate
   * false it skips one that is already there.
   */
  public static void addShortcut(Context context, Intent intent, String title, boolean duplicate,
      Bitmap icon) {
    Intent install = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
    install.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
    install.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
    install.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
    install.putExtra("duplicate", duplicate);
    context.sendBroadcast(install);
  }
}
