/*
 * Page-change listener that forwards each newly selected page index to the TabStrip's select.
 */
package com.brarofen.nirvana.view;

import android.support.v4.view.ViewPager;

/**
 * Marks the tab of the page the pager moved to.
 */
class TabSelectListener extends ViewPager.SimpleOnPageChangeListener {

  private final TabStrip tabStrip;

  TabSelectListener(TabStrip tabStrip) {
    this.tabStrip = tabStrip;
  }

  @Override
  public void onPageSelected(int position) {
    tabStrip.select(position);
  }
}
