/*
 * Filled by Gson from a server reply. On a failure the message, verification groups or args may be
 * present, and any part absent from the JSON is null.
 */
package com.brarofen.account.dto;

import java.util.Arrays;
import java.util.Map;

/**
 * The account server's reply (read from JSON by Gson): an error code, 0 for success, its message,
 * and the account or the verifications asked for.
 */
public class AccountResponse {

  private int error;
  private String msg;
  private AccountBean member;
  private AccountVerificationGroup[] verificationGroups;
  private Map<String, String> args;

  public int getError() {
    return error;
  }

  public String getMsg() {
    return msg;
  }

  public AccountBean getMember() {
    return member;
  }

  public AccountVerificationGroup[] getVerificationGroups() {
    return verificationGroups;
  }

  public Map<String, String> getArgs() {
    return args;
  }

  @Override
  public String toString() {
    // Prints only the member's username, not the whole profile. Arrays.toString prints "null" when
    // there are no groups.
    return "AccountResponse{error=" + error + ", msg=" + msg + ", member="
        + (member == null ? null : member.getUsername()) + ", verificationGroups="
        + Arrays.toString(verificationGroups) + ", args=" + args + "}";
  }
}
