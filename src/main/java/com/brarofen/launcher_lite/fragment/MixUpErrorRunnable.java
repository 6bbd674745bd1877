/*
 * On the UI thread after a failed load, re-enables swipe refresh, stops its refreshing spinner and
 * shows a load-error snackbar with a duration of 3500 and MixUpRetryListener as its action.
 */
package com.brarofen.launcher_lite.fragment;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.snackbar.SnackbarView;

class MixUpErrorRunnable implements Runnable {
  final MixUpErrorCallback callback;

  MixUpErrorRunnable(MixUpErrorCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.fragment.swipeRefresh.setSwipeRefreshEnabled(true);
    callback.fragment.swipeRefresh.setRefreshing(false);
    SnackbarView.show(
        callback.fragment.rootView,
        R.string.nirvana_load_error,
        3500,
        new MixUpRetryListener(this));
  }
}
