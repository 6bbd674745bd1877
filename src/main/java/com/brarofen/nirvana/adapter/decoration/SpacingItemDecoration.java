/*
 * Sets each item's offsets along one axis from its adapter position. The first item gets
 * firstSpace before it, every other item gets betweenSpace before it, and the last item gets
 * lastSpace after it.
 */
package com.brarofen.nirvana.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space before a list's first item, after its last and between items (px), along the list's
 * orientation (LinearLayoutManager.HORIZONTAL or VERTICAL).
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

  private final int orientation;
  private final int firstSpace;
  private final int lastSpace;
  private final int betweenSpace;

  public SpacingItemDecoration(int orientation, int firstSpace, int lastSpace,
      int betweenSpace) {
    this.orientation = orientation;
    this.firstSpace = firstSpace;
    this.lastSpace = lastSpace;
    this.betweenSpace = betweenSpace;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    if (position == RecyclerView.NO_POSITION) {
      return;
    }
    int before = position == 0 ? firstSpace : betweenSpace;
    // Three items with first 16, between 8 and last 24 get offsets of 16/0, 8/0 and 8/24; a single
    // item gets both 16 and 24.
    int after = position == state.getItemCount() - 1 ? lastSpace : 0;
    if (orientation == LinearLayoutManager.HORIZONTAL) {
      outRect.left = before;
      outRect.right = after;
    } else {
      outRect.top = before;
      outRect.bottom = after;
    }
  }
}
