// Stand-in for the maker's push library (com.brarofen.push2): accepts messages of one type.
package com.brarofen.push2;

/**
 * Registered for a message type; messages of that type go on to the app only while it is
 * enabled.
 */
public abstract class PushHandler {

  protected abstract boolean isEnabled();
}
