// Stand-in for the maker's analytics library (com.brarofen.logv3): log data attached to views.
package com.brarofen.logv3.toolkit;

import android.view.View;

import com.brarofen.logv3.model.packages.ViewLogPackage;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The view log package and page URI a logger attaches to a view. Weak keys, so a view that is
 * gone takes its log data with it.
 */
public class ViewLogUtils {

  private static final Map<View, ViewLogPackage> PACKAGES = new WeakHashMap<View, ViewLogPackage>();
  private static final Map<View, String> URIS = new WeakHashMap<View, String>();

  public static void setLogPackage(View view, ViewLogPackage logPackage) {
    PACKAGES.put(view, logPackage);
  }

  /**
   * Null when none was set.
   */
  public static ViewLogPackage getLogPackage(View view) {
    return PACKAGES.get(view);
  }

  public static void setLogUri(View view, String uri) {
    URIS.put(view, uri);
  }

  /**
   * Null when none was set.
   */
  public static String getLogUri(View view) {
    return URIS.get(view);
  }
}
