/*
 * Runnable that hands a token or profile error's WandouResponse unchanged to the login callback as
 * a failure, if a callback is set.
 */
package com.brarofen.account.login;

import com.brarofen.account.dto.WandouResponse;

class LoginResultNotifier implements Runnable {

  final LoginCallbackHandler handler;
  final WandouResponse response;

  LoginResultNotifier(LoginCallbackHandler handler, WandouResponse response) {
    this.handler = handler;
    this.response = response;
  }

  @Override
  public void run() {
    if (handler.loginManager.loginCallback != null) {
      handler.loginManager.loginCallback.onLoginFailure(this.response);
    }
  }

}
