package com.brarofen.launcher_lite.fragment;

class MixUpDataRunnable implements Runnable {
  final MixUpDataCallback callback;

  MixUpDataRunnable(MixUpDataCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    // Items are built from groupModel. Swipe refresh is then re-enabled, and the header is
    // refreshed last.
    callback.fragment.clearCallback();
    callback.fragment.getScrollOffset();
    callback.fragment.setItems(MixUpDetailFragment.buildItems(
        callback.fragment, callback.fragment.groupModel));
    callback.fragment.swipeRefresh.setSwipeRefreshEnabled(true);
    MixUpDetailFragment.refreshHeader(callback.fragment);
  }
}
