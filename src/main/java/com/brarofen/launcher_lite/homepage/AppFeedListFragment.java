/*
 * Shows the feed list and tracks how far it has scrolled vertically. onViewBound resets
 * scrollOffset and attaches an AppFeedScrollListener, which adds each vertical delta to
 * scrollOffset and forwards scroll events to the ScrollCallback held in callback. After a refresh,
 * a ScrollAdjustRunnable is posted that reads scrollOffset and the parent's scroll range.
 * scrollOffset and callback are package-private because those helper classes read and write them
 * directly.
 */
package com.brarofen.launcher_lite.homepage;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarofen.launcher_lite.fragment.LLListFragment;
import com.brarofen.launcher_lite.homepage.feed.FeedView;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.framework.network.page.PageResult;

public class AppFeedListFragment extends LLListFragment implements FeedView {

  int scrollOffset = 0;
  ScrollCallback callback;

  @Override
  protected void onViewBound(View rootView, Bundle savedInstanceState) {
    super.onViewBound(rootView, savedInstanceState);
    // A new view starts at the top, and the offset is only ever a running sum of deltas, so it
    // must restart at zero here.
    scrollOffset = 0;
    recyclerView.addOnScrollListener(new AppFeedScrollListener(this));
  }

  @Override
  protected RecyclerView.ItemDecoration getItemDecoration() {
    return new FeedItemDecoration();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void setCallback(ScrollCallback callback) {
    this.callback = callback;
  }

  @Override
  public void clearCallback() {
    callback = null;
  }

  @Override
  public int getScrollOffset() {
    return scrollOffset;
  }

  @Override
  public void scrollBy(int x, int y) {
    recyclerView.scrollBy(x, y);
  }

  @Override
  public void handleRefreshResult(
      DataLoadListener.Op op, PageResult result) {
    super.handleRefreshResult(op, result);
    // Queued on the list's message loop rather than run inline, so the adjustment runs after the
    // refresh handling above returns.
    recyclerView.post(new ScrollAdjustRunnable(this));
  }

  @Override
  public View getListView() {
    return recyclerView;
  }

}
