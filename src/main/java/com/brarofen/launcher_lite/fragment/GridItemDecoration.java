package com.brarofen.launcher_lite.fragment;

import android.graphics.drawable.Drawable;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.adapter.decoration.BaseItemDecoration.Direction;
import com.brarofen.nirvana.decoration.DividerDecoration;
import com.brarofen.nirvana.theme.ThemeUtils;

class GridItemDecoration extends DividerDecoration {

  public GridItemDecoration(int size, String name) {
    super(size, name);
  }

  @Override
  protected Drawable getDividerDrawable(int itemPosition, int column) {
    // Column 0 keeps the base drawable; every other column uses the themed grey_93.
    return column == 0 ? super.getDividerDrawable(itemPosition, column)
        : ThemeUtils.getColorDrawable(R.color.grey_93, null);
  }

  /**
   * The first item sits below the header, as far down as the header is high (the size given);
   * the others are parted by a line.
   */
  @Override
  protected int getDividerSize(int itemPosition, int column) {
    return column == 0 ? super.getDividerSize(itemPosition, column) : 1;
  }

  /**
   * Every divider is drawn above its item.
   */
  @Override
  protected Direction getDividerDirection(int itemPosition, int column) {
    return Direction.TOP;
  }

  @Override
  protected boolean hasDivider(int viewType, int itemCount) {
    // Always true, so every position gets a divider whatever the base rule would decide.
    return true;
  }
}
