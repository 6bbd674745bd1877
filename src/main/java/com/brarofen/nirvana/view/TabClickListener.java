/*
 * Click listener bound to one tab's page index; a tap asks the shared ViewPager to switch to that
 * page.
 */
package com.brarofen.nirvana.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * A tapped tab shows its page.
 */
class TabClickListener implements View.OnClickListener {

  private final ViewPager viewPager;
  private final int position;

  TabClickListener(ViewPager viewPager, int position) {
    this.viewPager = viewPager;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    viewPager.setCurrentItem(position);
  }
}
