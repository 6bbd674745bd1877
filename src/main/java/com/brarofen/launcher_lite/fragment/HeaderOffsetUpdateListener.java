package com.brarofen.launcher_lite.fragment;

import com.nineoldandroids.animation.ValueAnimator;

class HeaderOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener{
  final OffsetAnimator      animator;
  final AppDetailFragment      fragment;
  HeaderOffsetUpdateListener(OffsetAnimator animator, AppDetailFragment outerInstance) {this.animator = animator;fragment= outerInstance;}
  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // Each frame writes the value into headerTranslation before moving the header, keeping state
    // and view in step.
    animator.fragment.headerTranslation = (Integer) animation.getAnimatedValue();
    animator.fragment.translateHeader(animator.fragment.headerTranslation);
  }
}
