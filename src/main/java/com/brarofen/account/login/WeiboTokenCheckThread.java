/*
 * Sends the Weibo token and expiry held on LoginManager, with source and device, to oauth/sina. A
 * good reply with a member saves the account with the new auth cookie, then posts a success
 * notifier. A null reply and a failing reply each post their own notifier to the main thread.
 */
package com.brarofen.account.login;

import com.brarofen.account.dto.AccountResponse;
import com.brarofen.account.ui.AccountUtils;

/**
 * Exchanges Weibo's access token for an account at the account server, off the main thread.
 */
class WeiboTokenCheckThread extends Thread {

  final WeiboAuthListener authListener;

  WeiboTokenCheckThread(WeiboAuthListener authListener) {
    this.authListener = authListener;
  }

  @Override
  public void run() {
    LoginManager loginManager = authListener.loginManager;
    AccountResponse response = loginManager.request(LoginManager.API + "oauth/sina",
        "access_token", loginManager.accessToken, "expires_in", loginManager.expiresIn,
        "source", authListener.source, "udid", authListener.device.getUdid());
    // Null means the request failed outright, so there is no error code to report.
    if (response == null) {
      loginManager.mainHandler.post(new EmptyLoginNotifier(this));
    } else if (LoginManager.isSuccess(response) && response.getMember() != null) {
      // Done here, before the success notifier is posted.
      AccountUtils.saveLoginAccount(response.getMember(), loginManager.getAuthCookie());
      loginManager.mainHandler.post(new LoginSuccessNotifier(this, response));
    } else {
      loginManager.mainHandler.post(new LoginFailureNotifier(this, response));
    }
  }
}
