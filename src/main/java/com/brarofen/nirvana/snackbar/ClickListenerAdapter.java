/*
 * Wraps a View.OnClickListener as a SnackbarAction, so SnackbarView.show can take a plain
 * listener; the action view is passed through to onClick.
 */
package com.brarofen.nirvana.snackbar;

import android.view.View;

/**
 * A click listener as a bar's action; a null listener does nothing.
 */
class ClickListenerAdapter implements SnackbarAction {

  private final View.OnClickListener listener;

  ClickListenerAdapter(View.OnClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onAction(View actionView) {
    if (listener != null) {
      listener.onClick(actionView);
    }
  }
}
