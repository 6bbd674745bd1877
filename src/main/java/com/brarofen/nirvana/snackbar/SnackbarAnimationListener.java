/*
 * Adapts a view Animation's end callback to the Snackbar: when the animation finishes, it passes
 * the duration given at construction to onAnimationFinished, while start and repeat do nothing.
 */
package com.brarofen.nirvana.snackbar;

import android.view.animation.Animation;

class SnackbarAnimationListener implements Animation.AnimationListener {

  final Snackbar snackbar;
  final int duration;

  SnackbarAnimationListener(Snackbar snackbar, int duration) {
    this.snackbar = snackbar;
    this.duration = duration;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    this.snackbar.onAnimationFinished(this.duration);
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

}
