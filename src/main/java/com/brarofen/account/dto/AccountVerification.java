/*
 * Filled by Gson from one entry of a verification group. It is also serialized back to JSON to
 * pass between screens.
 */
package com.brarofen.account.dto;

/**
 * One way the server offers to verify the user: a code sent by e-mail or SMS to an account.
 */
public class AccountVerification {

  public enum AccountVerificationMethod {
    EMAIL, SMS
  }

  private AccountVerificationMethod method;
  private String account;

  public AccountVerificationMethod getMethod() {
    return method;
  }

  /**
   * The e-mail address or phone number the code goes to, as the server shows it.
   */
  public String getAccount() {
    return account;
  }
}
