/*
 * A static entry point for counting events. With no Logger service it does nothing; otherwise the
 * key goes out as the event's package.
 */
package com.brarofen.nirvana.log;

import com.brarofen.nirvana.Nirvana;

/**
 * Counts an event about a key, such as a play of a video, through the Logger's LogService.
 */
public class EventTracker {

  public static void track(String key, String event) {
    Logger logger = Nirvana.getService(Logger.class);
    if (logger != null) {
      logger.logService.send(event, key);
    }
  }
}
