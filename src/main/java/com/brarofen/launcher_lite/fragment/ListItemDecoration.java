package com.brarofen.launcher_lite.fragment;

import android.graphics.drawable.Drawable;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.adapter.decoration.BaseItemDecoration.Direction;
import com.brarofen.nirvana.decoration.DividerDecoration;
import com.brarofen.nirvana.theme.ThemeUtils;

/**
 * Draws a divider of size 1 above each item, using the themed grey_93 colour.
 */
class ListItemDecoration extends DividerDecoration {

  @Override
  protected int getDividerSize(int itemPosition, int column) {
    return 1;
  }

  @Override
  protected Direction getDividerDirection(int itemPosition, int column) {
    return Direction.TOP;
  }

  @Override
  protected Drawable getDividerDrawable(int itemPosition, int column) {
    return ThemeUtils.getColorDrawable(R.color.grey_93, null);
  }

  @Override
  protected boolean hasDivider(int itemCount, int column) {
    // A list with a single item, or with none, gets no divider.
    return itemCount > 1;
  }
}
