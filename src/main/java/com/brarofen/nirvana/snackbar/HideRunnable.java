/*
 * SnackbarView.scheduleHide posts this after the enter animation, and run starts the bar's exit
 * animation.
 */
package com.brarofen.nirvana.snackbar;

/**
 * Hides the bar when its time is up.
 */
class HideRunnable implements Runnable {

  private final SnackbarView snackbar;

  HideRunnable(SnackbarView snackbar) {
    this.snackbar = snackbar;
  }

  @Override
  public void run() {
    snackbar.hide();
  }
}
