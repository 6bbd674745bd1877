package com.brarofen.nirvana.snackbar;

import java.lang.ref.WeakReference;

class SnackbarRef {
  final WeakReference<SnackbarHost> viewRef;
  int id;

  SnackbarRef(int id, SnackbarHost view) {
    this.viewRef = new WeakReference<SnackbarHost>(view);
    this.id = id;
  }

  /**
   * Held weakly; a null argument or a collected host never matches.
   */
  boolean matches(SnackbarHost view) {
    return (view != null) && (this.viewRef.get() == view);
  }
}
