/*
 * Runnable that completes a WeChat login by giving the member to the login callback, if one is
 * set, and notifying the login listeners with type LOGIN.
 */
package com.brarofen.account.login;

import com.brarofen.account.dto.AccountResponse;
import com.brarofen.account.listener.IAccountListener;

class WechatLoginSuccessNotifier implements Runnable {

  final WechatLoginTask task;
  final AccountResponse response;

  WechatLoginSuccessNotifier(WechatLoginTask task, AccountResponse response) {
    this.task = task;
    this.response = response;
  }

  @Override
  public void run() {
    // The callback, when one is set, is called before the listeners are told.
    if (task.loginManager.loginCallback != null) {
      task.loginManager.loginCallback.onLoginSuccess(response.getMember());
    }
    // The listeners are told even when no callback is set, unlike the Weibo success notice, which
    // skips both steps together.
    LoginManager.notifyLoginListeners(task.loginManager, this.response.getMember(),
        IAccountListener.LoginType.LOGIN);
  }

}
