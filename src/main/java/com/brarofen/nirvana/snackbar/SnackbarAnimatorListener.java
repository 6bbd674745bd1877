/*
 * Listener for a view property animation on the Snackbar's view: at start it begins animating the
 * view's children, and at end it passes the stored duration to onAnimationFinished.
 */
package com.brarofen.nirvana.snackbar;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

class SnackbarAnimatorListener extends ViewPropertyAnimatorListenerAdapter {

  final Snackbar snackbar;
  final int duration;

  SnackbarAnimatorListener(Snackbar snackbar, int duration) {
    this.snackbar = snackbar;
    this.duration = duration;
  }

  @Override
  public void onAnimationStart(View view) {
    this.snackbar.view.animateChildren(0, 180);
  }

  @Override
  public void onAnimationEnd(View view) {
    this.snackbar.onAnimationFinished(this.duration);
  }

}
