/*
 * Holds the search history's type enum. Each type carries a fixed string key, read through
 * getTypeKey and kept apart from the enum's own name.
 */
package com.brarofen.launcher_lite.search.manage;

/**
 * Constants of the search history.
 */
public class SearchConst {

  /**
   * What a stored search was for. Histories written by older versions hold the type's key instead
   * of its name; SearchHistoryItem.normalize rewrites them.
   */
  public enum SearchType {
    /**
     * The only type defined.
     */
    ALL("all");

    private final String typeKey;

    SearchType(String typeKey) {
      this.typeKey = typeKey;
    }

    public String getTypeKey() {
      return typeKey;
    }
  }
}
