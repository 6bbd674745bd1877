/*
 * Each value names one local check outcome, and OK is the only passing one.
 */
package com.brarofen.account;

/**
 * The result of checking an e-mail, a phone number or a password on the device.
 */
public enum AccountErrorType {
  OK, EMAIL_EMPTY, EMAIL_INVALID, TEL_EMPTY, TEL_INVALID, PASSWORD_EMPTY, PASSWORD_TOO_SHORT,
  PASSWORD_TOO_LONG, PASSWORD_INVALID
}
