/*
 * Gives items of view type 1004 one grid span, and every other position, including positions the
 * adapter does not report as items, three spans.
 */
package com.brarofen.launcher_lite.fragment;

import android.support.v7.widget.GridLayoutManager;

class ExploreSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  final ExploreListFragment fragment;

  ExploreSpanSizeLookup(ExploreListFragment outerInstance) {
    fragment = outerInstance;
  }

  @Override
  public int getSpanSize(int position) {
    if (fragment.adapter.isItemPosition(position)) {
      if (fragment.adapter.getItem(fragment.adapter.toItemIndex(position)).getViewType() == 1004) {
        return 1;
      }
    }
    
    return 3;
  }
}
