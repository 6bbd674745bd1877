/*
 * Takes the short URL returned for the share content and posts a ShareContentUpdater to the app's
 * main handler, which builds the activity's share details from it.
 */
package com.brarofen.launcher_lite.share;

import com.android.volley.Response;
import com.brarofen.launcher_lite.LauncherLiteApp;

class ShareContentCallback implements Response.Listener<String> {
  final ShareActivity activity;

  ShareContentCallback(ShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String shortUrl) {
    LauncherLiteApp.getInstance().getMainHandler().post(new ShareContentUpdater(this, shortUrl));
  }
}
