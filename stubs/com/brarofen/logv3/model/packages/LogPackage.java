// Stand-in for the maker's analytics library (com.brarofen.logv3): what the log packages share.
package com.brarofen.logv3.model.packages;

import java.lang.reflect.Field;

/**
 * Prints a package as its name and the public fields that are set, e.g.
 * "FeedPackage{identity=Games, template=hot}", the form the device log shows.
 */
abstract class LogPackage {

  @Override
  public String toString() {
    StringBuilder text = new StringBuilder(getClass().getSimpleName()).append('{');
    String separator = "";
    for (Field field : getClass().getFields()) {
      Object value;
      try {
        value = field.get(this);
      } catch (IllegalAccessException e) {
        // getFields returns public fields only, so this does not happen.
        throw new IllegalStateException(e);
      }
      if (value != null) {
        text.append(separator).append(field.getName()).append('=').append(value);
        separator = ", ";
      }
    }
    return text.append('}').toString();
  }
}
