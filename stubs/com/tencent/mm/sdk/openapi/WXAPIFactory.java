// Stand-in for Tencent's WeChat SDK (com.tencent.mm.sdk): WeChat's app can't be had here, so the
// link finds it not installed and delivers no request.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

  public static IWXAPI createWXAPI(Context context, String appId) {
    return new AbsentWeChat();
  }

  private static class AbsentWeChat implements IWXAPI {
    @Override
    public boolean isWXAppInstalled() {
      return false;
    }

    @Override
    public boolean sendReq(BaseReq req) {
      return false;
    }
  }
}
