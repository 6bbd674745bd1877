/*
 * Runnable that hands the fetched profile's member to the login callback as a success, if a
 * callback is set. Unlike the Weibo and WeChat success notices, it does not notify the login
 * listeners.
 */
package com.brarofen.account.login;

import com.brarofen.account.dto.AccountResponse;

class ProfileResultNotifier implements Runnable {

  final ProfileFetchThread thread;
  final AccountResponse response;

  ProfileResultNotifier(ProfileFetchThread thread, AccountResponse response) {
    this.thread = thread;
    this.response = response;
  }

  @Override
  public void run() {
    if (thread.handler.loginManager.loginCallback != null) {
      thread.handler.loginManager.loginCallback.onLoginSuccess(this.response.getMember());
    }
  }

}
