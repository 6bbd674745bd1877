package com.brarofen.nirvana.snackbar;

/**
 * A bar that can be told to go, held weakly as the one on screen (SnackbarRef).
 */
interface SnackbarHost {

  void dismiss();

}
