/*
 * Update listener that copies the animator's current value to the alpha of the center, bottom and
 * provider views together, so the three fade as one.
 */
package com.brarofen.nirvana.view.video2;

import android.animation.ValueAnimator;

/**
 * Fades the full-screen controls with the animator's value (0 to 1 shows them).
 */
class ShowUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  private final FullMediaController controller;

  ShowUpdateListener(FullMediaController controller) {
    this.controller = controller;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The cast needs an animator with float values; any other value type throws.
    float alpha = (Float) animation.getAnimatedValue();
    controller.centerLayout.setAlpha(alpha);
    controller.bottomLayout.setAlpha(alpha);
    controller.provider.setAlpha(alpha);
  }
}
