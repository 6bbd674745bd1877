package com.brarofen.launcher_lite.fragment;

import android.graphics.drawable.Drawable;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.decoration.DividerDecoration;
import com.brarofen.nirvana.theme.ThemeUtils;

/**
 * Every divider has size 1. Where the view type is 1031, a divider is always drawn in the divider
 * colour; elsewhere the base rule applies, with grey_93.
 */
class ExploreDividerDecoration extends DividerDecoration {
  @Override
  protected boolean hasDivider(int viewType, int position) {
    if (viewType == 1031) {
      return true;
    }
    return super.hasDivider(viewType, position);
  }

  @Override
  protected int getDividerSize(int viewType, int position) {
    return 1;
  }

  @Override
  protected Drawable getDividerDrawable(int viewType, int position) {
    if (viewType == 1031) {
      return ThemeUtils.getColorDrawable(R.color.divider, context);
    }
    return ThemeUtils.getColorDrawable(R.color.grey_93, null);
  }
}
