package com.brarofen.nirvana.snackbar;

import android.view.View;

/**
 * What a SnackbarView's action does when tapped.
 */
public interface SnackbarAction {

  void onAction(View actionView);
}
