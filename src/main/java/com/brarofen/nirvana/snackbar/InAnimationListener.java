/*
 * Carries the display duration from animateIn to the end of the enter animation, where
 * scheduleHide posts the delayed hide; the start and repeat callbacks do nothing.
 */
package com.brarofen.nirvana.snackbar;

import android.view.animation.Animation;

/**
 * Once the bar has slid in, its time to hide starts.
 */
class InAnimationListener implements Animation.AnimationListener {

  private final SnackbarView snackbar;
  private final int duration;

  InAnimationListener(SnackbarView snackbar, int duration) {
    this.snackbar = snackbar;
    this.duration = duration;
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    snackbar.scheduleHide(duration);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
