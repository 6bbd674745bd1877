package com.brarofen.launcher_lite.fragment;

import com.nineoldandroids.animation.ValueAnimator;

class PageOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener{
  final OffsetAnimator      animator;
  final AppDetailFragment      fragment;
  PageOffsetUpdateListener(OffsetAnimator a, AppDetailFragment outerInstance) {animator = a;fragment= outerInstance;}
  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    if (animator.fragment.feedAdapter == null || animation == null) {
      return;
    }

    int toY = ((Integer) animation.getAnimatedValue()).intValue();
    // Animated values are absolute scroll targets, so each frame scrolls by the gap to the current
    // offset. Nothing happens once the feed is gone.
    animator.fragment.feedAdapter.scrollBy(0,
        toY - animator.fragment.feedAdapter.getScrollOffset());

  }
}
