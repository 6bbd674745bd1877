/*
 * Lets CardListAdapter ask whether to append the loading row, and build that row's view.
 */
package com.brarofen.nirvana.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * The loading row at the end of a list, shown while a next page loads.
 */
public interface LoadMoreHandler {

  void setShowLoadMore(boolean show);

  boolean isShowLoadMore();

  View createLoadMoreView(ViewGroup parent);
}
