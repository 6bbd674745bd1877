/*
 * Converts density-independent sizes to pixels and reads the screen size, each from the display
 * metrics of the given context's resources.
 */
package com.brarofen.nirvana.utils;

import android.content.Context;

/**
 * Sizes on the screen of the given context.
 */
public class DisplayUtils {

  /**
   * Multiplies by the density factor, unrounded: 10 dp at density 2.0 gives 20.0 px.
   */
  public static float dpToPx(Context context, float dp) {
    return dp * context.getResources().getDisplayMetrics().density;
  }

  public static int getScreenWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  public static int getScreenHeight(Context context) {
    return context.getResources().getDisplayMetrics().heightPixels;
  }
}
