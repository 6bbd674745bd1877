// Stand-in for the maker's analytics library (com.brarofen.logv3): the log sink.
package com.brarofen.logv3;

import com.brarofen.base.log.Log;

/**
 * Writes each event to the device log (tag "logv3") as one line: the event name, then each
 * package; there is no log server to send it to.
 */
public class LogManager implements LogService {

  private static final String TAG = "logv3";

  @Override
  public void send(String event, Object... packages) {
    StringBuilder line = new StringBuilder(String.valueOf(event));
    for (Object logPackage : packages) {
      // A builder that found nothing to log hands null; it is left out of the line.
      if (logPackage != null) {
        line.append(' ').append(logPackage);
      }
    }
    Log.d(TAG, line.toString());
  }
}
