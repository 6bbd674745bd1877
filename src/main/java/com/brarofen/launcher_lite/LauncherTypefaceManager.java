/*
 * Loads font typefaces from the app's assets and caches each font in a static map that every
 * instance shares.
 */
package com.brarofen.launcher_lite;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.ArrayMap;

import com.brarofen.nirvana.TypefaceManager;

import java.util.Map;

public class LauncherTypefaceManager implements TypefaceManager {
  private static Map<TypefaceManager.FONT, Typeface> typefaceCache = new ArrayMap<>();
  private Context context;

  public LauncherTypefaceManager(Context context) {
    this.context = context;
  }

  @Override
  public Typeface getTypeface(TypefaceManager.FONT fontType) {
    try {
      Typeface typeface = typefaceCache.get(fontType);
      if (typeface == null) {
        try {
          // If the asset cannot be loaded, BLACK falls back to the bold default and other fonts
          // fall back to their own default typeface. The fallback is cached as well, so the asset
          // is never retried.
          typeface = Typeface.createFromAsset(context.getAssets(), fontType.path);
        } catch (RuntimeException re) {
          if (fontType == TypefaceManager.FONT.BLACK) {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
          } else {
            typeface = fontType.defaultTypeface;
          }
        }
        typefaceCache.put(fontType, typeface);
      }
      return typeface;
    } catch (Exception e) {
      return null;
    }
  }

  @Override
  public boolean isFontSupported(TypefaceManager.FONT fontType) {
    // Reports every font as supported whatever the assets hold, relying on the fallbacks in
    // getTypeface.
    return true;
  }
}
