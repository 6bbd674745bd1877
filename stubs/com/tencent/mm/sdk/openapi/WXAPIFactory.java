// Stand-in for Tencent's WeChat SDK (com.tencent.mm.sdk): WeChat's app can't be had here, so the
// link finds it not installed and delivers no request, unless a test's own call sets installed;
// then the requests it delivers are kept in received for the test to read.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {

  /** Whether the WeChat app stands installed; only a test sets it. */
  public static boolean installed;
  /** The requests the installed app took, oldest first. */
  public static final List<BaseReq> received = new ArrayList<BaseReq>();

  /**
   * The app id is ignored here, while WeChat's SDK binds the link it returns to that id.
   */
  public static IWXAPI createWXAPI(Context context, String appId) {
    return new WeChatLink();
  }

  private static class WeChatLink implements IWXAPI {
    @Override
    public boolean isWXAppInstalled() {
      return installed;
    }

    @Override
    public boolean sendReq(BaseReq req) {
      if (installed) {
        received.add(req);
      }
      return installed;
    }
  }
}
