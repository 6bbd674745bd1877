/*
 * Adapts a BindCallback to the LoginCallback that LoginManager expects. Each sign-in event is
 * forwarded one to one: start to bind start, success with its account, and failure with its
 * response.
 */
package com.brarofen.account.api;

import com.brarofen.account.dto.AccountBean;
import com.brarofen.account.dto.WandouResponse;
import com.brarofen.account.listener.BindCallback;
import com.brarofen.account.listener.LoginCallback;

/**
 * Tells a bind's callback how the platform sign-in behind it went.
 */
class PlatformBindCallback implements LoginCallback {

  /**
   * Must be non-null, because every method calls it without checking.
   */
  final BindCallback callback;

  PlatformBindCallback(BindCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onLoginStart() {
    callback.onBindStart();
  }

  @Override
  public void onLoginSuccess(AccountBean account) {
    callback.onBindSuccess(account);
  }

  @Override
  public void onLoginFailure(WandouResponse response) {
    callback.onBindFailed(response);
  }
}
