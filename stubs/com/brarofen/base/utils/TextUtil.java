// Stand-in for the maker's base library (com.brarofen.base): text formatting.
package com.brarofen.base.utils;

import java.util.Locale;

/**
 * Formats play times given in milliseconds.
 */
public class TextUtil {

  /**
   * Hours, minutes and seconds, e.g. 3,725,000 ms gives "1:02:05".
   */
  public static String stringForTime(int millis) {
    int seconds = millis / 1000;
    return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
  }

  /**
   * Minutes and seconds, e.g. 125,000 ms gives "02:05"; an hour or more shows as 60 minutes and up.
   */
  public static String stringForTimeInMinutes(int millis) {
    int seconds = millis / 1000;
    return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
  }
}
