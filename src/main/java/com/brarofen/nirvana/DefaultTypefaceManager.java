/*
 * Each getTypeface call reads the font file from assets again, with no caching. A missing or
 * unreadable file makes createFromAsset throw, and the font's system typeface is returned instead.
 */
package com.brarofen.nirvana;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Reads each font from the app's assets, falling back to its system typeface.
 */
public class DefaultTypefaceManager implements TypefaceManager {

  private final Context context;

  public DefaultTypefaceManager(Context context) {
    this.context = context;
  }

  @Override
  public Typeface getTypeface(FONT font) {
    try {
      return Typeface.createFromAsset(context.getAssets(), font.path);
    } catch (RuntimeException e) {
      return font.defaultTypeface;
    }
  }

  /**
   * True when the font's own file can be read.
   */
  @Override
  public boolean isFontSupported(FONT font) {
    // Compares by reference: a readable file yields a new Typeface object, so only the fallback
    // path returns the very default object.
    return getTypeface(font) != font.defaultTypeface;
  }
}
