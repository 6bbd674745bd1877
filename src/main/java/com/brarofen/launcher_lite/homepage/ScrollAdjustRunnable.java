package com.brarofen.launcher_lite.homepage;

class ScrollAdjustRunnable implements Runnable {

  final AppFeedListFragment fragment;

  ScrollAdjustRunnable(AppFeedListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    // Acts only when the parent is a ScrollCallback and the tracked offset is below minus its
    // range; the list then scrolls by the difference, e.g. range -200 and offset 50 give 150.
    if (fragment.getParentFragment() != null
        && fragment.getParentFragment() instanceof ScrollCallback
        && fragment.scrollOffset < -((ScrollCallback) fragment.getParentFragment()).getScrollRange()) {
      fragment.recyclerView.scrollBy(0,
          - ((ScrollCallback) fragment.getParentFragment()).getScrollRange() - fragment.scrollOffset);
    }
  }

}
