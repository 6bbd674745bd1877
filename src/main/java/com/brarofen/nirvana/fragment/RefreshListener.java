/*
 * Forwards a swipe-refresh gesture to the fragment's startRefresh, the same call the load error
 * bar's retry makes.
 */
package com.brarofen.nirvana.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh loads the list's first page again.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  private final NirvanaListFragment<?> fragment;

  RefreshListener(NirvanaListFragment<?> fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.startRefresh();
  }
}
