/*
 * Declares the framework's fonts, each pairing an asset path with a system typeface to fall back
 * on, and the per-font lookup and support check that the app's manager provides.
 */
package com.brarofen.nirvana;

import android.graphics.Typeface;

/**
 * Gives the typeface of each of the framework's fonts.
 */
public interface TypefaceManager {

  /**
   * A font: its file in the app's assets, and the system typeface used when that can't be read.
   */
  enum FONT {
    NORMAL("fonts/normal.ttf", Typeface.DEFAULT),
    BLACK("fonts/black.ttf", Typeface.DEFAULT_BOLD);

    public final String path;
    public final Typeface defaultTypeface;

    FONT(String path, Typeface defaultTypeface) {
      this.path = path;
      this.defaultTypeface = defaultTypeface;
    }
  }

  Typeface getTypeface(FONT font);

  boolean isFontSupported(FONT font);
}
