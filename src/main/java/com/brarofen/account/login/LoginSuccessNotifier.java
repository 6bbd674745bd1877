/*
 * Runnable that gives the member from a successful Weibo check to the login callback and then
 * notifies the login listeners with type LOGIN. Both steps sit inside the callback check, so when
 * no callback is set the listeners hear nothing either.
 */
package com.brarofen.account.login;

import com.brarofen.account.dto.AccountResponse;
import com.brarofen.account.listener.IAccountListener;

class LoginSuccessNotifier implements Runnable {

  final WeiboTokenCheckThread thread;
  final AccountResponse response;

  LoginSuccessNotifier(WeiboTokenCheckThread thread, AccountResponse response) {
    this.thread = thread;
    this.response = response;
  }

  @Override
  public void run() {
    if (thread.authListener.loginManager.loginCallback != null) {
      thread.authListener.loginManager.loginCallback.onLoginSuccess(this.response.getMember());
      LoginManager.notifyLoginListeners(thread.authListener.loginManager,
          this.response.getMember(), IAccountListener.LoginType.LOGIN);
    }
  }

}
