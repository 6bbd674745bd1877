/*
 * On every scroll, records the adapter position and top pixel offset of the first attached child
 * as the article fragment's savedPosition and savedOffset. With no children both are reset to
 * zero.
 */
package com.brarofen.launcher_lite.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ScrollPositionListener extends RecyclerView.OnScrollListener {
  final ArticleDetailFragment      fragment;

  ScrollPositionListener(ArticleDetailFragment outerInstance) {
    fragment = outerInstance;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    View topView = recyclerView.getChildAt(0);
    if (topView != null) {
      fragment.savedPosition = recyclerView.getChildAdapterPosition(topView);
      // getTop is negative when the first row is partly scrolled off, so -20 means 20 pixels are
      // hidden above.
      fragment.savedOffset = topView.getTop();
    } else {
      fragment.savedPosition = 0;
      fragment.savedOffset = 0;
    }
  }
}
