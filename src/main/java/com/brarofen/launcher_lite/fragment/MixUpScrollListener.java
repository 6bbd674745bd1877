package com.brarofen.launcher_lite.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

class MixUpScrollListener extends RecyclerView.OnScrollListener {

  /**
   * Offsets and scales are measured lazily on the first scroll, after layout has sized the views.
   * The values 0 and -1 mean "not yet measured", so an offset that is truly 0 is measured again on
   * every call.
   */
  private int titleOffsetX = 0;
  private int titleOffsetY = 0;
  private float titleScaleX = -1;
  private float titleScaleY = -1;
  final MixUpDetailFragment fragment;

  MixUpScrollListener(MixUpDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    View firstVisibleView = layoutManager.getChildAt(0);
    if (firstVisibleView == null) {
      // With no first child, the header counts as fully scrolled past, which gives a ratio of 1.
      updateParallax(fragment.headerOffset);
    } else {
      int firstVisibleTop = layoutManager.getDecoratedTop(firstVisibleView);
      // headerOffset is negative, so the value stops at it and the ratio passed on is at most 1.
      firstVisibleTop = Math.max(fragment.headerOffset, firstVisibleTop);
      updateParallax(firstVisibleTop);
    }
  }

  // Moves the cover and apps layout with the scroll and shrinks the title into the toolbar.
  private void updateParallax(int firstVisibleTop) {
    // The ratio drives every animation. For example, headerOffset -200 and position -100 give 0.5:
    // the apps layout is at half alpha and the title is halfway to its target. A headerOffset of 0
    // makes the ratio infinite or NaN.
    float ratio = firstVisibleTop / (float) fragment.headerOffset;

    if (titleOffsetX == 0) {
      titleOffsetX = fragment.titleView.getLeft() - fragment.delegateTitleView.getLeft()
          + (fragment.titleView.getWidth() - fragment.delegateTitleView.getWidth()) / 2;
    }
    if (titleOffsetY == 0) {
      titleOffsetY = fragment.titleView.getTop() - fragment.delegateTitleView.getTop()
          - fragment.mixupToolbar.getTop()
          + (fragment.titleView.getHeight() - fragment.delegateTitleView.getHeight()) / 2;
    }
    if (titleScaleX < 0 || titleScaleY < 0) {
      // Both axes share one scale, the delegate's text size over the title's. For example, 16 over
      // 24 gives about 0.67.
      titleScaleX =
          titleScaleY = fragment.delegateTitleView.getTextSize() / fragment.titleView.getTextSize();
    }

    ViewHelper.setTranslationY(fragment.coverLayout, firstVisibleTop);
    // The cover moves at half the rate in the opposite direction, which makes the parallax.
    // Integer division applies, so 101 gives -50.
    ViewHelper.setTranslationY(fragment.coverView, -firstVisibleTop / 2);
    ViewHelper.setTranslationY(fragment.appsLayout, firstVisibleTop);
    ViewHelper.setAlpha(fragment.appsLayout, 1 - ratio);

    ViewHelper.setScaleX(fragment.titleView, 1 - (1 - titleScaleX) * ratio);
    ViewHelper.setScaleY(fragment.titleView, 1 - (1 - titleScaleY) * ratio);
    ViewHelper.setTranslationX(fragment.titleView, -titleOffsetX * ratio);
    ViewHelper.setTranslationY(fragment.titleView, -titleOffsetY * ratio);
  }
}
