/*
 * Base end listener for the fade animators of the full-screen controls: it clears the controller's
 * animating flag, and the show and hide listeners extend it.
 */
package com.brarofen.nirvana.view.video2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends a fade of the full-screen controls, so the next show or hide may start.
 */
class ControlsAnimatorListener extends AnimatorListenerAdapter {

  final FullMediaController controller;

  ControlsAnimatorListener(FullMediaController controller) {
    this.controller = controller;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Animator also calls onAnimationEnd after a cancel, so a cancelled fade clears the flag too.
    controller.animating = false;
  }
}
