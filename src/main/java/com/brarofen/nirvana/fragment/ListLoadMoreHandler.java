/*
 * Implements the adapter's LoadMoreHandler with a flag the fragment sets: the loading row's view
 * comes from the fragment's createLoadingView, and changing the flag refreshes the fragment's
 * adapter.
 */
package com.brarofen.nirvana.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.brarofen.nirvana.adapter.LoadMoreHandler;

/**
 * The list's loading row: the fragment's loading view, shown while a next page loads.
 */
class ListLoadMoreHandler implements LoadMoreHandler {

  private final NirvanaListFragment<?> fragment;
  private boolean showLoadMore;

  ListLoadMoreHandler(NirvanaListFragment<?> fragment) {
    this.fragment = fragment;
  }

  @Override
  public void setShowLoadMore(boolean show) {
    // An unchanged value skips the adapter refresh, so repeated calls with the same value cost
    // nothing.
    if (showLoadMore != show) {
      showLoadMore = show;
      fragment.adapter.refresh();
    }
  }

  @Override
  public boolean isShowLoadMore() {
    return showLoadMore;
  }

  @Override
  public View createLoadMoreView(ViewGroup parent) {
    return fragment.createLoadingView(parent);
  }
}
