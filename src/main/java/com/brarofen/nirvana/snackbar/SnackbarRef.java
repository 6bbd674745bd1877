/*
 * Pairs a duration with a weakly held host, so the record never keeps the host alive.
 */
package com.brarofen.nirvana.snackbar;

import java.lang.ref.WeakReference;

class SnackbarRef {
  final WeakReference<SnackbarHost> viewRef;
  int duration;

  SnackbarRef(int duration, SnackbarHost view) {
    this.viewRef = new WeakReference<SnackbarHost>(view);
    this.duration = duration;
  }

  boolean matches(SnackbarHost view) {
    // False for null, and also once the host has been collected.
    return (view != null) && (this.viewRef.get() == view);
  }
}
