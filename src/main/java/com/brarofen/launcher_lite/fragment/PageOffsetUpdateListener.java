/*
 * Each frame scrolls the current feed by the gap between the animated target and its present
 * offset, so a target of 55 at offset 50 scrolls by 5.
 */
package com.brarofen.launcher_lite.fragment;

import com.nineoldandroids.animation.ValueAnimator;

class PageOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener{
  final OffsetAnimator      animator;
  final AppDetailFragment      fragment;
  PageOffsetUpdateListener(OffsetAnimator animator, AppDetailFragment outerInstance) {this.animator = animator;fragment= outerInstance;}
  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // If the feed is gone mid-animation, frames do nothing.
    if (animator.fragment.currentFeed == null || animation == null) {
      return;
    }

    int toY = ((Integer) animation.getAnimatedValue()).intValue();
    animator.fragment.currentFeed.scrollBy(0,
        toY - animator.fragment.currentFeed.getScrollOffset());

  }
}
