// Stand-in for Tencent's QQ SDK (com.tencent.tauth): QQ's app can't be had here, so sign-in and
// sharing report that QQ is not installed.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

  public static Tencent createInstance(String appId, Context context) {
    return new Tencent();
  }

  public int login(Activity activity, String scope, IUiListener listener) {
    listener.onError(new UiError(-1, "QQ is not installed", null));
    return -1;
  }

  public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
    listener.onError(new UiError(-1, "QQ is not installed", null));
  }

  /**
   * Takes a QQ screen's result for the listener; there is none without QQ.
   */
  public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
      IUiListener listener) {
    return false;
  }
}
