// Stand-in for the maker's analytics library (com.brarofen.logv3): a screen that logs the cards shown.
package com.brarofen.logv3.toolkit;

/**
 * Logs the cards now on screen, and logs them again after the list changed.
 */
public interface CardShowLogHost {

  void logCardShow();

  void refreshCardShow();
}
