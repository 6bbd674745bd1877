/*
 * Replays page selection for the current pager position through the page change listener, setting
 * up the current feed's state when run.
 */
package com.brarofen.launcher_lite.fragment;

class PageSelectRunnable implements Runnable {
  final AppDetailFragment      fragment;

  PageSelectRunnable(AppDetailFragment outerInstance) {
    fragment = outerInstance;
  }

  @Override
  public void run() {
    fragment.pageChangeListener.onPageSelected(fragment.getCurrentPosition());
  }
}
