/*
 * The server's token goes with the options it lists. size() counts them and returns 0 when the
 * array is absent.
 */
package com.brarofen.account.dto;

/**
 * The verifications the server offers for one request, and the token that names the request.
 */
public class AccountVerificationGroup {

  private String token;
  private AccountVerification[] verifications;

  public String getToken() {
    return token;
  }

  public AccountVerification[] getVerifications() {
    return verifications;
  }

  public int size() {
    return verifications == null ? 0 : verifications.length;
  }
}
