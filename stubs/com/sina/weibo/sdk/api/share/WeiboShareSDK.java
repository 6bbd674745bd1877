// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk): Weibo's app can't be had here, so the share
// link finds it not installed and delivers no request, unless a test's own call sets installed;
// then the requests it delivers are kept in received for the test to read.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WeiboShareSDK {

  /** Whether the Weibo app stands installed; only a test sets it. */
  public static boolean installed;
  /** The requests the installed app took, oldest first. */
  public static final List<BaseRequest> received = new ArrayList<BaseRequest>();

  /**
   * The app key is ignored here, while Weibo's SDK ties the link it returns to that key.
   */
  public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
    return new WeiboLink();
  }

  private static class WeiboLink implements IWeiboShareAPI {
    @Override
    public boolean isWeiboAppInstalled() {
      return installed;
    }

    @Override
    public boolean isWeiboAppSupportAPI() {
      return installed;
    }

    @Override
    public boolean registerApp() {
      return installed;
    }

    @Override
    public boolean sendRequest(Activity activity, BaseRequest request) {
      if (installed) {
        received.add(request);
      }
      return installed;
    }
  }
}
