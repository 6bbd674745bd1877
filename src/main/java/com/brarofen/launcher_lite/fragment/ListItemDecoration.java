/*
 * Divider decoration for lists: items whose view type is above 1 get a themed grey_93 divider of
 * size 1 drawn above them.
 */
package com.brarofen.launcher_lite.fragment;

import android.graphics.drawable.Drawable;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.adapter.decoration.BaseItemDecoration.Direction;
import com.brarofen.nirvana.decoration.DividerDecoration;
import com.brarofen.nirvana.theme.ThemeUtils;

class ListItemDecoration extends DividerDecoration {

  @Override
  protected int getDividerSize(int viewType, int position) {
    // The size is the same for every position; only hasDivider decides which items get one.
    return 1;
  }

  @Override
  protected Direction getDividerDirection(int viewType, int position) {
    // TOP places each divider above its item, separating it from the item before.
    return Direction.TOP;
  }

  @Override
  protected Drawable getDividerDrawable(int viewType, int position) {
    return ThemeUtils.getColorDrawable(R.color.grey_93, null);
  }

  @Override
  protected boolean hasDivider(int viewType, int position) {
    // Only items whose view type is above 1 get a divider.
    return viewType > 1;
  }
}
