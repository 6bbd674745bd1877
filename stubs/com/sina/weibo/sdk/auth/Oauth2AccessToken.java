// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk): an access token and its expiry.
package com.sina.weibo.sdk.auth;

import android.text.TextUtils;

public class Oauth2AccessToken {

  private final String token;
  private long expiresTime;

  /**
   * expiresIn is the token's lifetime in seconds from now, as Weibo sends it.
   */
  public Oauth2AccessToken(String token, String expiresIn) {
    this.token = token;
    try {
      expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
    } catch (NumberFormatException e) {
      expiresTime = 0L;
    }
  }

  public String getToken() {
    return token;
  }

  public boolean isSessionValid() {
    return !TextUtils.isEmpty(token) && expiresTime > System.currentTimeMillis();
  }
}
