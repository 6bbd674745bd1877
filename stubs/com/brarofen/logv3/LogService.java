// Stand-in for the maker's analytics library (com.brarofen.logv3): where log events go.
package com.brarofen.logv3;

/**
 * Takes finished log events; an event is a name and the log packages that describe it.
 */
public interface LogService {

  void send(String event, Object... packages);
}
