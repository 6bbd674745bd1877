/*
 * Handles the outcome of a token request. A non-empty token is saved on the login manager; if a
 * login callback is set, a start notice is then posted and a ProfileFetchThread is started, which
 * reads username and device from this handler. Token errors are posted to the main handler as
 * failures.
 */
package com.brarofen.account.login;

import android.text.TextUtils;

import com.brarofen.account.dto.DeviceBean;
import com.brarofen.account.dto.WandouResponse;
import com.brarofen.account.listener.TokenListener;

class LoginCallbackHandler implements TokenListener {

  final LoginManager loginManager;
  String username;
  DeviceBean device;

  LoginCallbackHandler(LoginManager loginManager) {
    this.loginManager = loginManager;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public void setDevice(DeviceBean device) {
    this.device = device;
  }

  @Override
  public void onToken(String token) {
    // An empty or null token is dropped with no save and no callback of any kind.
    if (!TextUtils.isEmpty(token)) {
      loginManager.saveToken(token);
      if (loginManager.loginCallback != null) {
        loginManager.mainHandler.post(new LoginStartNotifier(this));
        new ProfileFetchThread(this).start();
      }
    }
  }

  @Override
  public void onTokenError(WandouResponse response) {
    loginManager.mainHandler.post(new LoginResultNotifier(this, response));
  }
}
