/*
 * Callback that ThemeBinding hands the view it found by id.
 */
package com.brarofen.nirvana.theme;

import android.view.View;

/**
 * Themes a view in code, where one resource is not enough.
 */
public interface ThemeApplier {
  void apply(View view);
}
