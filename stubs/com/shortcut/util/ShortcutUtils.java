// Stand-in for the home-screen shortcut helper library (com.shortcut.util): sends the launcher's
// INSTALL_SHORTCUT broadcast.
package com.shortcut.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Asks the home-screen launcher to place a shortcut.
 */
public class ShortcutUtils {

  public static final String ACTION_INSTALL_SHORTCUT =
      "com.android.launcher.action.INSTALL_SHORTCUT";

  /**
   * The shortcut opens intent and shows title over icon; duplicate lets the launcher place a
   * second one with the same title.
   */
  public static void addShortcut(Context context, Intent intent, String title, boolean duplicate,
      Bitmap icon) {
    Intent install = new Intent(ACTION_INSTALL_SHORTCUT);
    install.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
    install.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
    install.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
    install.putExtra("duplicate", duplicate);
    context.sendBroadcast(install);
  }
}
