// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk): the link to the Weibo app for sharing.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

public interface IWeiboShareAPI {

  boolean isWeiboAppInstalled();

  boolean isWeiboAppSupportAPI();

  boolean registerApp();

  boolean sendRequest(Activity activity, BaseRequest request);
}
