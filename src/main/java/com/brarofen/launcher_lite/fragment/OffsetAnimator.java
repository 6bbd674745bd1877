/*
 * A 120 ms int animator that settles the collapsing header between from and to. When the feed's
 * scroll offset is below collapseDistance, it animates the feed's scroll position and scrolls the
 * feed each frame. Otherwise it animates the header translation directly.
 */
package com.brarofen.launcher_lite.fragment;

import com.nineoldandroids.animation.ValueAnimator;

class OffsetAnimator extends ValueAnimator {
  final AppDetailFragment      fragment;
  private final boolean wasNearTop;

  OffsetAnimator(AppDetailFragment outerInstance, int from, int to) {
    fragment = outerInstance;
    this.wasNearTop = fragment.currentFeed.getScrollOffset() < AppDetailFragment.collapseDistance;
    setDuration(120);
    if (wasNearTop) {
      // With offset 30, from -60 and to -100, the animation runs from 30 to 70, scrolling the feed
      // 40 in all.
      setIntValues(fragment.currentFeed.getScrollOffset(), fragment.currentFeed.getScrollOffset()
          + from - to);
      this.addUpdateListener(new PageOffsetUpdateListener(this,outerInstance));
    } else {
      setIntValues(from, to);
      this.addUpdateListener(new HeaderOffsetUpdateListener(this,outerInstance));
    }
  }

}
