/*
 * Runnable that calls the current loginCallback's onLoginStart when a platform sign-in reaches the
 * server step.
 */
package com.brarofen.account.login;

class LoginStartNotifier implements Runnable {

  final LoginCallbackHandler handler;

  LoginStartNotifier(LoginCallbackHandler handler) {
    this.handler = handler;
  }

  @Override
  public void run() {
    // Posted from onToken only after loginCallback was seen to be set.
    handler.loginManager.loginCallback.onLoginStart();
  }

}
