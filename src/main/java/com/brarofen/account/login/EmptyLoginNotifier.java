/*
 * Runnable that reports a failure with an empty WandouResponse to the login callback, which it
 * reaches through the Weibo check thread and its auth listener, but only when a callback is set.
 */
package com.brarofen.account.login;

import com.brarofen.account.dto.WandouResponse;

class EmptyLoginNotifier implements Runnable {

  final WeiboTokenCheckThread thread;

  EmptyLoginNotifier(WeiboTokenCheckThread thread) {
    this.thread = thread;
  }

  @Override
  public void run() {
    if (thread.authListener.loginManager.loginCallback != null) {
      thread.authListener.loginManager.loginCallback.onLoginFailure(new WandouResponse());
    }
  }

}
