// Stand-in for the maker's base library (com.brarofen.base): string helpers.
package com.brarofen.base.utils;

import android.text.TextUtils;

import java.util.Collection;

public class StringUtil {

  public static String join(Collection<?> items, String separator) {
    return TextUtils.join(separator, items);
  }
}
