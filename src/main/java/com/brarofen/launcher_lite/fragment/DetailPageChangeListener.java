/*
 * Keeps the app detail fragment in step with the selected pager page. It records the page's action
 * URL and moves the feed callback from the old feed to the new one. If the new feed is scrolled
 * past the header, it posts a scroll that realigns the feed with the header translation.
 */
package com.brarofen.launcher_lite.fragment;

import android.support.v4.view.ViewPager;

import com.brarofen.launcher_lite.homepage.feed.FeedView;

class DetailPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  final AppDetailFragment      fragment;

  DetailPageChangeListener(AppDetailFragment outerInstance) {
    fragment = outerInstance;
  }

  @Override
  public void onPageSelected(int position) {
    if (fragment.pagerAdapter == null) {
      return;
    }
    // Stops at an empty adapter or a position past the model list, where get would throw.
    if (fragment.pagerAdapter.getCount() <= 0 || position >= fragment.getModelList().size()) {
      return;
    }
    fragment.pendingUrl = fragment.getModelList().get(position).getAction().getUrl();

    if (fragment.currentFeed != null) {
      // The old feed's callback is cleared first so only the current feed drives the header.
      fragment.currentFeed.clearCallback();
    }

    fragment.currentFeed = (FeedView) fragment.pagerAdapter.getFragment(position);
    if (fragment.currentFeed != null) {
      fragment.currentFeed.setCallback(fragment.feedListener);
      // hasLoaded is set here and cleared by DetailScrollListener on the next scroll event.
      fragment.hasLoaded = true;
      postScrollOffset(fragment.currentFeed.getScrollOffset());
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
  }

  private void postScrollOffset(int offset) {
    // Adjusts only when the page offset is below -headerTranslation. The scroll is posted so it
    // runs later on the view's thread.
    if (offset < -fragment.headerTranslation) {
      fragment.currentFeed.getListView().post(new ScrollToOffsetRunnable(this, offset));
    }
  }

}
