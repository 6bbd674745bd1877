// Stand-in for Tencent's QQ SDK (com.tencent.tauth): QQ's app can't be had here, so sign-in reports
// that QQ is not installed, and so does sharing unless a test's own call sets installed; then the
// shares it takes are kept in shared for the test to read.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Tencent {

  /** Whether QQ's share screen stands installed; only a test sets it. */
  public static boolean installed;
  /** The share parameters QQ took (title, summary, targetUrl, imageUrl, ...), oldest first. */
  public static final List<Bundle> shared = new ArrayList<Bundle>();

  public static Tencent createInstance(String appId, Context context) {
    return new Tencent();
  }

  /**
   * Unlike the real SDK, this never starts QQ sign-in; it always fails at once and returns -1.
   */
  public int login(Activity activity, String scope, IUiListener listener) {
    listener.onError(new UiError(-1, "QQ is not installed", null));
    return -1;
  }

  public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
    if (!installed) {
      listener.onError(new UiError(-1, "QQ is not installed", null));
      return;
    }
    shared.add(params);
    listener.onComplete(null);
  }

  /**
   * Takes a QQ screen's result for the listener; there is none without QQ.
   */
  public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
      IUiListener listener) {
    // The listener gets nothing here, unlike in the real SDK.
    return false;
  }
}
