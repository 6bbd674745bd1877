// Stand-in for the maker's base library (com.brarofen.base): copying text to the clipboard.
package com.brarofen.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.brarofen.base.config.GlobalConfig;

/**
 * Puts plain text on the system clipboard through the application context.
 */
public class ClipboardUtil {

  public static void copyText(String text) {
    ClipboardManager clipboard = (ClipboardManager) GlobalConfig.getAppContext()
        .getSystemService(Context.CLIPBOARD_SERVICE);
    clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
  }
}
