/*
 * Runs when the hide fade ends. After the base clears the animating flag, it makes the center,
 * bottom and provider views invisible.
 */
package com.brarofen.nirvana.view.video2;

import android.animation.Animator;
import android.view.View;

/**
 * Ends the fade-out of the full-screen controls: they stop taking taps.
 */
class HideEndListener extends ControlsAnimatorListener {

  HideEndListener(FullMediaController controller) {
    super(controller);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    // INVISIBLE rather than GONE, so the layout keeps their space and nothing shifts when they
    // come back.
    controller.centerLayout.setVisibility(View.INVISIBLE);
    controller.bottomLayout.setVisibility(View.INVISIBLE);
    controller.provider.setVisibility(View.INVISIBLE);
  }
}
