package com.brarofen.launcher_lite.fragment;

import com.nineoldandroids.animation.ValueAnimator;

class HeaderOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener{
  final OffsetAnimator      animator;
  final AppDetailFragment      fragment;
  HeaderOffsetUpdateListener(OffsetAnimator a, AppDetailFragment outerInstance) {animator = a;fragment= outerInstance;}
  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // Each frame writes the value into selectedTab before moving the header, keeping state and
    // view in step.
    animator.fragment.selectedTab = (Integer) animation.getAnimatedValue();
    animator.fragment.translateHeader(animator.fragment.selectedTab);
  }
}
