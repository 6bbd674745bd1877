/*
 * Runnable that, when a login callback is set, passes the error code and message of the Weibo
 * check's AccountResponse to it as a WandouResponse failure.
 */
package com.brarofen.account.login;

import com.brarofen.account.dto.AccountResponse;
import com.brarofen.account.dto.WandouResponse;

class LoginFailureNotifier implements Runnable {

  final WeiboTokenCheckThread thread;
  final AccountResponse response;

  LoginFailureNotifier(WeiboTokenCheckThread thread, AccountResponse response) {
    this.thread = thread;
    this.response = response;
  }

  @Override
  public void run() {
    if (thread.authListener.loginManager.loginCallback != null) {
      thread.authListener.loginManager.loginCallback.onLoginFailure(
          new WandouResponse(response.getError(), response.getMsg()));
    }
  }

}
