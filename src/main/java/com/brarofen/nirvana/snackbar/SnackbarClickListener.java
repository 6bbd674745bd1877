package com.brarofen.nirvana.snackbar;

import android.view.View;

/**
 * A tap on the bar's action runs it and hides the bar.
 */
class SnackbarClickListener implements View.OnClickListener {

  private final SnackbarView snackbar;
  private final SnackbarAction action;

  SnackbarClickListener(SnackbarView snackbar, SnackbarAction action) {
    this.snackbar = snackbar;
    this.action = action;
  }

  @Override
  public void onClick(View view) {
    action.onAction(view);
    snackbar.hide();
  }
}
