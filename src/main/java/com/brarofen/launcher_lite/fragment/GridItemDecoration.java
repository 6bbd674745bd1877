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
  protected Drawable getDividerDrawable(int viewType, int position) {
    // Position 0 keeps the base drawable; every other position uses the themed grey_93.
    return position == 0 ? super.getDividerDrawable(viewType, position)
        : ThemeUtils.getColorDrawable(R.color.grey_93, null);
  }

  /**
   * The first item sits below the header, as far down as the header is high (the size given);
   * the others are parted by a line.
   */
  @Override
  protected int getDividerSize(int viewType, int position) {
    return position == 0 ? super.getDividerSize(viewType, position) : 1;
  }

  /**
   * Every divider is drawn above its item.
   */
  @Override
  protected Direction getDividerDirection(int viewType, int position) {
    return Direction.TOP;
  }

  @Override
  protected boolean hasDivider(int viewType, int position) {
    // Always true, so every position gets a divider whatever the base rule would decide.
    return true;
  }
}
