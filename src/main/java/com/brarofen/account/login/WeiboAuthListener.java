/*
 * Receives the Weibo SDK's authorization outcome and turns it into notices posted to the main
 * handler. A completed authorization stores the access token and the expiry string on the login
 * manager and builds an Oauth2AccessToken from them. Cancellation and SDK exceptions are each
 * posted as their own failure notice.
 */
package com.brarofen.account.login;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;
import com.brarofen.account.dto.DeviceBean;

class WeiboAuthListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {

  final LoginManager loginManager;
  String source;
  DeviceBean device;

  public WeiboAuthListener(LoginManager loginManager, String source, DeviceBean device) {
    this.loginManager = loginManager;
    this.source = source;
    this.device = device;
  }

  @Override
  public void onCancel() {
    loginManager.mainHandler.post(new WeiboCancelNotifier(this));
  }

  @Override
  public void onComplete(Bundle values) {
    // Both values are read from the bundle as strings; Bundle.getString gives null for a missing
    // key, and that null is stored as is.
    loginManager.accessToken = values.getString("access_token");
    loginManager.expiresIn = values.getString("expires_in");
    loginManager.oauthToken =
        new com.sina.weibo.sdk.auth.Oauth2AccessToken(loginManager.accessToken, loginManager.expiresIn);
    // Only when the new token passes isSessionValid() is a check thread started and the start
    // notice posted; otherwise failure is reported.
    if (loginManager.oauthToken.isSessionValid()) {
      new WeiboTokenCheckThread(this).start();
      loginManager.mainHandler.post(new WeiboSuccessNotifier(this));
    } else {
      loginManager.mainHandler.post(new WeiboEmptyNotifier(this));
    }
  }

  @Override
  public void onWeiboException(WeiboException e) {
    loginManager.mainHandler.post(new WeiboErrorNotifier(this, e));
  }
}
