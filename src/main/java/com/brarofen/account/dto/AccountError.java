/*
 * Maps names to the numeric codes the server returns. Callers compare getError() with
 * AccountResponse.getError(); for example, SUCCESS is 0.
 */
package com.brarofen.account.dto;

/**
 * The account server's error codes the module acts on.
 */
public enum AccountError {
  SUCCESS(0),
  NEED_CAPTCHA(1000001),
  PLATFORM_ERROR(1000002),
  SERVER_ERROR(1000003),
  ACCOUNT_NOT_FOUND(1000004),
  CANCELLED(1000010);

  private final int error;

  AccountError(int error) {
    this.error = error;
  }

  public int getError() {
    return error;
  }
}
