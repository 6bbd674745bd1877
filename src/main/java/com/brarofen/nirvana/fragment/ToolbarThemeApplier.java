/*
 * Implements ThemeApplier for a Toolbar view: the title colour and the navigation icon are looked
 * up as theme variants of fixed resources under the fragment's themeName.
 */
package com.brarofen.nirvana.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.brarofen.nirvana.R;
import com.brarofen.nirvana.theme.ThemeApplier;
import com.brarofen.nirvana.theme.ThemeUtils;

/**
 * Themes the toolbar's title and back icon with the fragment's theme.
 */
class ToolbarThemeApplier implements ThemeApplier {

  private final NirvanaFragment fragment;

  ToolbarThemeApplier(NirvanaFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void apply(View view) {
    Toolbar toolbar = (Toolbar) view;
    toolbar.setTitleTextColor(view.getResources().getColor(
        ThemeUtils.getThemedResId(R.color.grey_20, fragment.themeName)));
    // An icon of 0 means the fragment has none, so the toolbar's icon is left as it is.
    if (fragment.getNavigationIcon() != 0) {
      toolbar.setNavigationIcon(
          ThemeUtils.getThemedResId(fragment.getNavigationIcon(), fragment.themeName));
    }
  }
}
