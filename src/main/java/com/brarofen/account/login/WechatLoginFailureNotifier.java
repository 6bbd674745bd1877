/*
 * Runnable that, when a login callback is set, reports a WeChat login failure by wrapping the
 * response's error code and message in a WandouResponse.
 */
package com.brarofen.account.login;

import com.brarofen.account.dto.AccountResponse;
import com.brarofen.account.dto.WandouResponse;

class WechatLoginFailureNotifier implements Runnable {

  final WechatLoginTask task;
  final AccountResponse response;

  WechatLoginFailureNotifier(WechatLoginTask task, AccountResponse response) {
    this.task = task;
    this.response = response;
  }

  @Override
  public void run() {
    if (task.loginManager.loginCallback != null) {
      task.loginManager.loginCallback
          .onLoginFailure(new WandouResponse(response.getError(), response.getMsg()));
    }
  }

}
