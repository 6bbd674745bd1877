/*
 * Themes the app detail tab strip: looks up the underline, text selector and indicator color
 * resources for the fragment's theme name and applies them to the strip.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.theme.ThemeApplier;
import com.brarofen.nirvana.theme.ThemeUtils;

class TabStripThemer implements ThemeApplier {
  TabStripThemer(AppDetailFragment appDetailFragment) {
    this.appDetailFragment = appDetailFragment;
  }

  final AppDetailFragment appDetailFragment;

  /**
   * The view argument is ignored; only the fragment's tabStrip is changed.
   */
  @Override
  public void apply(View view) {
    // themeName is read on each call, so applying again picks up a changed theme.
    appDetailFragment.tabStrip.setUnderlineColorResource(ThemeUtils.getThemedResId(
        R.color.bg_color_tab_strip_underline, appDetailFragment.themeName));
    appDetailFragment.tabStrip.setTextColorStateList(ThemeUtils.getThemedResId(
        R.color.text_color_selector_tab_strip, appDetailFragment.themeName));
    appDetailFragment.tabStrip.setIndicatorColorResource(ThemeUtils.getThemedResId(
        R.color.bg_color_tab_strip_indicator, appDetailFragment.themeName));
  }
}
