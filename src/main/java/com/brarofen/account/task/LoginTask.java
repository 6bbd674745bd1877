/*
 * Runs a username-and-password login as a Runnable. It delivers the result of api.login when the
 * inherited request reports ready and an api is present, and a failure in every other case.
 */
package com.brarofen.account.task;

import com.brarofen.account.listener.AccountActionCallback;
import com.brarofen.account.manager.AccountManager;

public class LoginTask extends AccountRequest implements Runnable {
  private final String password;
  private final String username;

  public LoginTask(String tag, String username, String password,
      AccountActionCallback callback, AccountManager accountManager) {
    super(tag, callback, accountManager);
    this.password = password;
    this.username = username;
    this.allowEmpty = false;
  }

  @Override
  public void run() {
    if (isReady()) {
      if (api == null) {
        deliverFailure();
      } else {
        deliverResponse(api.login(username, password));
      }
    } else {
      deliverFailure();
    }
  }
}
