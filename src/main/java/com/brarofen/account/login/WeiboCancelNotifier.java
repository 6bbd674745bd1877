/*
 * Runnable that, when a login callback is set, reports a cancelled Weibo authorization as a
 * failure with the CANCELLED error code and an empty message.
 */
package com.brarofen.account.login;

import com.brarofen.account.dto.AccountError;
import com.brarofen.account.dto.WandouResponse;

class WeiboCancelNotifier implements Runnable {

  final WeiboAuthListener authListener;

  WeiboCancelNotifier(WeiboAuthListener authListener) {
    this.authListener = authListener;
  }

  @Override
  public void run() {
    if (authListener.loginManager.loginCallback != null) {
      authListener.loginManager.loginCallback.onLoginFailure(
          new WandouResponse(AccountError.CANCELLED.getError(), ""));
    }
  }

}
