/*
 * Click listener that dismisses its snackbar; SnackbarHelper sets it on the snackbar's own view,
 * so a tap on the view hides it.
 */
package com.brarofen.launcher_lite.navigation;

import android.view.View;

import com.brarofen.nirvana.snackbar.Snackbar;

final class SnackbarDismissListener implements View.OnClickListener {
  final Snackbar snackbar;

  SnackbarDismissListener(Snackbar snackbar) {
    this.snackbar = snackbar;
  }

  @Override
  public void onClick(View v) {
    snackbar.dismiss();
  }
}
