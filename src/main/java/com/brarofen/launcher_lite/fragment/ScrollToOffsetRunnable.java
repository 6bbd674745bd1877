package com.brarofen.launcher_lite.fragment;

class ScrollToOffsetRunnable implements Runnable {
  final int       offset;
  final DetailPageChangeListener listener;

  ScrollToOffsetRunnable(DetailPageChangeListener detailPageChangeListener, int offset) {
    listener = detailPageChangeListener;
    this.offset = offset;
  }

  @Override
  public void run() {
    // Scrolls by offset minus headerTranslation read at run time; offset 10 with headerTranslation
    // -30 scrolls by 40.
    listener.fragment.currentFeed.scrollBy(0, offset - listener.fragment.headerTranslation);
  }
}
