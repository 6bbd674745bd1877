package com.brarofen.launcher_lite.fragment;

class MixUpDataRunnable implements Runnable {
  final MixUpDataCallback callback;

  MixUpDataRunnable(MixUpDataCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    // The fetched group gives the list's url and the header; the list's page for that url is set,
    // which loads it. Swipe refresh is then re-enabled.
    callback.fragment.updateApiUrl();
    callback.fragment.bindHeader();
    callback.fragment.setPage(callback.fragment.getPage(
        callback.fragment.apiUrl));
    callback.fragment.swipeRefresh.setSwipeRefreshEnabled(true);
  }
}
