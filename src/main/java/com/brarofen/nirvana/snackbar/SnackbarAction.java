package com.brarofen.nirvana.snackbar;

import android.view.View;

/**
 * What a Snackbar2's action does when tapped.
 */
public interface SnackbarAction {

  void onAction(View actionView);
}
