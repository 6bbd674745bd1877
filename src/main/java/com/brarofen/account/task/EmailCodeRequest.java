/*
 * run() calls requestEmailCode inline on the running thread and passes its reply to
 * deliverResponse. When isReady is false it calls deliverFailure instead, and nothing is sent.
 */
package com.brarofen.account.task;

import com.brarofen.account.api.AccountApi;
import com.brarofen.account.listener.AccountActionCallback;

/**
 * Has the server mail a code and its link to an address: type says what for ("reset",
 * "verify"). A sent mail is told as a success under the request's tag.
 */
public class EmailCodeRequest extends AccountRequest implements Runnable {

  private final String email;
  private final String type;

  public EmailCodeRequest(String email, String type, String tag,
      AccountActionCallback listener, AccountApi api) {
    super(tag, listener, api);
    // Every instance of this request sets the base class's allowEmpty to false.
    allowEmpty = false;
    this.email = email;
    this.type = type;
  }

  @Override
  public void run() {
    if (!isReady()) {
      deliverFailure();
    } else {
      deliverResponse(api.requestEmailCode(email, type));
    }
  }
}
