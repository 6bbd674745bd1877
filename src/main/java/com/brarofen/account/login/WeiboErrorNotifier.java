/*
 * Runnable that reports a Weibo SDK exception to the login callback as a failure. An exception
 * gives the PLATFORM_ERROR code with the exception's message, while a null exception sends an
 * empty WandouResponse instead.
 */
package com.brarofen.account.login;

import com.sina.weibo.sdk.exception.WeiboException;
import com.brarofen.account.dto.AccountError;
import com.brarofen.account.dto.WandouResponse;

class WeiboErrorNotifier implements Runnable {

  final WeiboAuthListener authListener;
  final WeiboException exception;

  WeiboErrorNotifier(WeiboAuthListener authListener, WeiboException exception) {
    this.authListener = authListener;
    this.exception = exception;
  }

  @Override
  public void run() {
    if (exception != null) {
      authListener.loginManager.loginCallback.onLoginFailure(
          new WandouResponse(AccountError.PLATFORM_ERROR.getError(), exception.getMessage()));
    } else {
      authListener.loginManager.loginCallback.onLoginFailure(new WandouResponse());
    }
  }

}
