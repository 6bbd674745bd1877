/*
 * Formats epoch-millisecond times from the server as text to the minute, in a fixed +08:00 zone.
 */
package com.brarofen.nirvana.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Publish times, which the server gives in ms since the epoch, read in China time.
 */
public class TimeUtils {

  public static final TimeZone TIME_ZONE = TimeZone.getTimeZone("GMT+08:00");

  /**
   * For example "2015-06-01 08:30".
   */
  public static String formatTime(Long time) {
    // A new format is made on every call, since a SimpleDateFormat must not be shared between
    // threads.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    format.setTimeZone(TIME_ZONE);
    // time must not be null, because it is unboxed for Date.
    return format.format(new Date(time));
  }
}
