// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk): sign-in through the Weibo app. Weibo's app
// and its web sign-in can't be had here, so authorization reports that Weibo is not installed.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {

  public SsoHandler(Activity activity, AuthInfo authInfo) {
  }

  public void authorize(WeiboAuthListener listener) {
    listener.onWeiboException(new WeiboException("Weibo is not installed"));
  }

  /**
   * Does nothing in this stub, while Weibo's SDK passes the sign-in result to authorize's
   * listener.
   */
  public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
  }
}
