package com.brarofen.launcher_lite.fragment;

class ScrollToOffsetRunnable implements Runnable {
  final int       offset;
  final DetailPageChangeListener outer;

  ScrollToOffsetRunnable(DetailPageChangeListener detailPageChangeListener, int paramInt) {
    outer = detailPageChangeListener;
    offset = paramInt;
  }

  @Override
  public void run() {
    // Scrolls by offset minus selectedTab read at run time; offset 10 with selectedTab -30 scrolls
    // by 40.
    outer.fragment.feedAdapter.scrollBy(0, offset - outer.fragment.selectedTab);
  }
}
