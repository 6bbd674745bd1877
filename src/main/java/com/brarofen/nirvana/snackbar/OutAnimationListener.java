/*
 * animateOut attaches this listener; when the exit animation ends, it calls removeFromParent,
 * which detaches the bar and clears shown so the bar can be attached again.
 */
package com.brarofen.nirvana.snackbar;

import android.view.animation.Animation;

/**
 * Once the bar has slid out, it leaves its container.
 */
class OutAnimationListener implements Animation.AnimationListener {

  private final SnackbarView snackbar;

  OutAnimationListener(SnackbarView snackbar) {
    this.snackbar = snackbar;
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    snackbar.removeFromParent();
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
