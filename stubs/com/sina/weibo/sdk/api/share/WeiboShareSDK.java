// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk): Weibo's app can't be had here, so the share
// link finds it not installed and delivers no request.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

public class WeiboShareSDK {

  public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
    return new AbsentWeibo();
  }

  private static class AbsentWeibo implements IWeiboShareAPI {
    @Override
    public boolean isWeiboAppInstalled() {
      return false;
    }

    @Override
    public boolean isWeiboAppSupportAPI() {
      return false;
    }

    @Override
    public boolean registerApp() {
      return false;
    }

    @Override
    public boolean sendRequest(Activity activity, BaseRequest request) {
      return false;
    }
  }
}
