/*
 * Keeps the guide's page points and action button text in step with the selected page.
 */
package com.brarofen.launcher_lite.fragment;

import android.support.v4.view.ViewPager;

import com.brarofen.launcher_lite.R;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
  final GuideTabHostFragment fragment;

  GuidePageChangeListener(GuideTabHostFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // The points follow every position, but the button text changes only for pages 0 and 1.
    fragment.pagePointsBox.setActivePoint(position);
    switch (position) {
      case 0:
        fragment.actionButton.setText(R.string.guide_next_page);
        break;
      case 1:
        // The second page is where GuideNextClickListener ends the guide, so the button reads done
        // here.
        fragment.actionButton.setText(R.string.guide_done);
        break;
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
