/*
 * Receives scroll events from the feed list and supplies the range that the list's offset is
 * checked against after a refresh.
 */
package com.brarofen.launcher_lite.homepage;

public interface ScrollCallback {
  void onScrollStateChanged(int newState);

  void onScrolled(int x, int y);

  int getScrollRange();
}
