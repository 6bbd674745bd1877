// Stand-in for the maker's base library (com.brarofen.base): collection checks.
package com.brarofen.base.utils;

import java.util.Collection;

public class CollectionUtils {

  /**
   * True for null as well as for an empty collection.
   */
  public static boolean isEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }
}
