/*
 * Maps a resource id to its themed variant by looking up its name at run time, and applies that
 * variant as a background. It also has a helper that builds a colour drawable, falling back to the
 * app context.
 */
package com.brarofen.nirvana.theme;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.brarofen.nirvana.Nirvana;

import java.util.Locale;

/**
 * Resolves a resource for a theme: the theme's variant is the resource of the same type named
 * with the theme name as suffix (bg_default_night for "Night"); without one the resource stays.
 */
public final class ThemeUtils {

  private ThemeUtils() {
  }

  public static int getThemedResId(int res, String themeName) {
    if (TextUtils.isEmpty(themeName)) {
      // A null or empty theme name returns res unchanged, with no lookup.
      return res;
    }
    Resources resources = Nirvana.getAppContext().getResources();
    // Looks in the same type and package for the entry name plus the lowercased theme; for
    // example, drawable bg_card with the theme Dark looks for drawable bg_card_dark.
    int themed = resources.getIdentifier(
        resources.getResourceEntryName(res) + "_" + themeName.toLowerCase(Locale.US),
        resources.getResourceTypeName(res), resources.getResourcePackageName(res));
    // getIdentifier returns 0 when no such resource exists, so the base id is kept.
    return themed == 0 ? res : themed;
  }

  /**
   * A drawable or colour resource, in the theme's variant.
   */
  public static void applyBackground(View view, int res, String themeName) {
    view.setBackgroundResource(getThemedResId(res, themeName));
  }

  /**
   * A null context means the application's.
   */
  public static Drawable getColorDrawable(int colorRes, Context context) {
    // A colour is read once here, so the drawable stays that colour afterwards.
    Context source = context == null ? Nirvana.getAppContext() : context;
    return new ColorDrawable(source.getResources().getColor(colorRes));
  }
}
