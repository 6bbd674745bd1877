// Stand-in for the maker's base library (com.brarofen.base): Base64 with android.util.Base64's flags.
package com.brarofen.base.utils;

/**
 * Hands on to android.util.Base64; flags are its own (0 = DEFAULT, 2 = NO_WRAP).
 */
public class Base64 {

  public static String encodeToString(byte[] input, int flags) {
    return android.util.Base64.encodeToString(input, flags);
  }

  public static byte[] decode(byte[] input, int flags) {
    return android.util.Base64.decode(input, flags);
  }
}
