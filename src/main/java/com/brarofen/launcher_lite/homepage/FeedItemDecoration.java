/*
 * Gives every item in a non-empty list a single divider above it, using one grey colour drawable
 * taken from the theme.
 */
package com.brarofen.launcher_lite.homepage;

import android.graphics.drawable.Drawable;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.adapter.decoration.BaseItemDecoration;
import com.brarofen.nirvana.decoration.DividerDecoration;

class FeedItemDecoration extends DividerDecoration {
  @Override
  protected boolean hasDivider(int position, int itemCount) {
    // Depends only on the item count, so either every position gets a divider or, when the count
    // is zero, none does.
    return itemCount != 0;
  }

  @Override
  protected int getDividerSize(int position, int itemCount) {
    return 1;
  }

  @Override
  protected BaseItemDecoration.Direction getDividerDirection(int position, int itemCount) {
    // Placing the divider at the top of each item also puts one above the first item.
    return BaseItemDecoration.Direction.TOP;
  }

  @Override
  protected Drawable getDividerDrawable(int position, int itemCount) {
    return com.brarofen.nirvana.theme.ThemeUtils.getColorDrawable(R.color.grey_93, null);
  }
}
