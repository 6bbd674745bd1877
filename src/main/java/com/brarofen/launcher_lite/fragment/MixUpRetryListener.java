/*
 * Snackbar action listener: when clicked, it calls cancelLoad on the mix-up fragment, reached
 * through the error runnable and its callback.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

class MixUpRetryListener implements View.OnClickListener {
  MixUpRetryListener(MixUpErrorRunnable runnable) {
    this.runnable = runnable;
  }

  final MixUpErrorRunnable runnable;

  @Override
  public void onClick(View view) {
    runnable.callback.fragment.cancelLoad();
  }
}
