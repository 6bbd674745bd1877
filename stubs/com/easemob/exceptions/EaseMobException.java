// Stand-in for the Easemob IM SDK (com.easemob): a failed call with the server's error code.
package com.easemob.exceptions;

public class EaseMobException extends Exception {

  private final int errorCode;

  public EaseMobException(int errorCode, String message) {
    super(message);
    this.errorCode = errorCode;
  }

  public int getErrorCode() {
    return errorCode;
  }
}
