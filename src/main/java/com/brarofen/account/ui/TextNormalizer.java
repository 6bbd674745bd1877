/*
 * Converts full-width characters to half-width, and returns null or empty input unchanged. The
 * ideographic space 12288 becomes the space 32.
 */
package com.brarofen.account.ui;

import android.text.TextUtils;

public class TextNormalizer {

  public static String toHalfWidth(String text) {
    if (!TextUtils.isEmpty(text)) {
      char[] cs = text.toCharArray();
      for (int i = 0; i < cs.length; i++) {
        if (cs[i] == 12288) {
          cs[i] = (char) 32;
          continue;
        }
        // Codes 65281 to 65374 shift down by 65248, so 65281 becomes 33, which is '!'.
        if (cs[i] > 65280 && cs[i] < 65375)
          cs[i] = (char) (cs[i] - 65248);
      }
      return new String(cs);
    } else
      return text;
  }

}
