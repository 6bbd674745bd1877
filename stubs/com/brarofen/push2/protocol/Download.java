// Stand-in for the maker's push library (com.brarofen.push2): a pushed download.
package com.brarofen.push2.protocol;

/**
 * A download a push message asks for; its type may be null.
 */
public class Download {

  private final String type;

  public Download(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }
}
