/*
 * View helpers: inflating a layout against a parent, and setting a background on both old and new
 * API levels.
 */
package com.brarofen.nirvana.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers for every API level the app runs on.
 */
public class ViewUtils {

  /**
   * Inflates with the parent's layout params, without attaching to it.
   */
  public static View inflate(ViewGroup parent, int layoutRes) {
    // Passing the parent with attach false gives the root layout params of the parent's type and
    // leaves adding the view to the caller.
    return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
  }

  @SuppressWarnings("deprecation")
  public static void setBackground(View view, Drawable background) {
    // View.setBackground exists from API 16 onwards; older levels use the deprecated
    // setBackgroundDrawable.
    if (Build.VERSION.SDK_INT >= 16) {
      view.setBackground(background);
    } else {
      view.setBackgroundDrawable(background);
    }
  }
}
