/*
 * Runnable that, if a login callback is set, reports a Weibo token that failed the session check
 * as a failure with an empty WandouResponse.
 */
package com.brarofen.account.login;

import com.brarofen.account.dto.WandouResponse;

class WeiboEmptyNotifier implements Runnable {

  final WeiboAuthListener authListener;

  WeiboEmptyNotifier(WeiboAuthListener authListener) {
    this.authListener = authListener;
  }

  @Override
  public void run() {
    if (authListener.loginManager.loginCallback != null) {
      authListener.loginManager.loginCallback.onLoginFailure(new WandouResponse());
    }
  }

}
