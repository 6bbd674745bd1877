/*
 * Reduces a phone number as typed to a bare digit string, with no plus sign, spaces or dashes.
 */
package com.brarofen.account.ui;

public class PhoneNumberNormalizer {

  /**
   * Full-width digits become ASCII and everything but digits goes, so "+86 138-0000-0000" gives
   * "8613800000000".
   */
  public static String normalize(String number) {
    return TextNormalizer.toHalfWidth(number).replaceAll("[^0-9]", "");
  }
}
