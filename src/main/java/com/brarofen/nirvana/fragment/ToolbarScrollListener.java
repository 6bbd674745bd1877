/*
 * Sums each scroll's dy into the fragment's scrollOffset, so the binder gets the total distance
 * scrolled since the offset was last set, e.g. scrolls of 40 then -15 give 25.
 */
package com.brarofen.nirvana.fragment;

import android.support.v7.widget.RecyclerView;

/**
 * Keeps the list's scroll offset and hands it to the toolbar's binder.
 */
class ToolbarScrollListener extends RecyclerView.OnScrollListener {

  private final NirvanaListFragment<?> fragment;

  ToolbarScrollListener(NirvanaListFragment<?> fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    fragment.scrollOffset += dy;
    fragment.toolbarBinder.scrollTo(fragment.scrollOffset);
  }
}
