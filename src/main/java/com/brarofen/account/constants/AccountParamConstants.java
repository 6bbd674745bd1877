/*
 * Groups the enums that account flows use to report how they ended and which screen to open.
 */
package com.brarofen.account.constants;

public class AccountParamConstants {

  /**
   * How an account flow ended: signed in, or left by the user.
   */
  public enum FinishType {
    SUCCESS, CANCEL
  }

  /**
   * The account screens a navigation request can name.
   */
  public enum FragmentType {
    LOGIN, REGISTER
  }
}
