/*
 * Carries a failure to the screens. The no-argument constructor leaves code 0 and null fields. The
 * two-argument constructor sets the code and message. The four-argument constructor also keeps the
 * verification groups and args that a verification step needs.
 */
package com.brarofen.account.dto;

import java.util.Map;

/**
 * A failure as the screens get it: the server's error code and message, or the module's own.
 */
public class WandouResponse {

  private int error;
  private String msg;
  private AccountVerificationGroup[] verificationGroups;
  private Map<String, String> args;

  public WandouResponse() {
  }

  public WandouResponse(int error, String msg) {
    this.error = error;
    this.msg = msg;
  }

  public WandouResponse(int error, String msg, AccountVerificationGroup[] verificationGroups,
      Map<String, String> args) {
    this(error, msg);
    this.verificationGroups = verificationGroups;
    this.args = args;
  }

  public int getError() {
    return error;
  }

  public String getMsg() {
    return msg;
  }

  public AccountVerificationGroup[] getVerificationGroups() {
    return verificationGroups;
  }

  public Map<String, String> getArgs() {
    return args;
  }
}
