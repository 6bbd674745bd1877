/*
 * Keeps the owning fragment's scrollOffset current and passes scroll-state and scroll events on to
 * the fragment's callback when one is set.
 */
package com.brarofen.launcher_lite.homepage;

import android.support.v7.widget.RecyclerView;

class AppFeedScrollListener extends RecyclerView.OnScrollListener {

  final AppFeedListFragment fragment;

  AppFeedScrollListener(AppFeedListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    if (fragment.callback != null) {
      fragment.callback.onScrollStateChanged(newState);
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // Running sum of vertical deltas: scrolling down 30 and then up 10 leaves 20.
    fragment.scrollOffset += dy;
    if (fragment.callback != null) {
      fragment.callback.onScrolled(dx, dy);
    }
  }

}
