/*
 * Click listener that dismisses the snackbar it was built with; SnackbarHelper attaches it as the
 * action handler.
 */
package com.brarofen.launcher_lite.navigation;

import android.view.View;

import com.brarofen.nirvana.snackbar.Snackbar;

final class SnackbarActionListener implements View.OnClickListener {
  final Snackbar snackbar;

  SnackbarActionListener(Snackbar snackbar) {
    this.snackbar = snackbar;
  }

  @Override
  public void onClick(View v) {
    snackbar.dismiss();
  }
}
