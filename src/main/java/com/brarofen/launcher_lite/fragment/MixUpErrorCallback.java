/*
 * Volley error listener for the mix-up detail: prints the error's stack trace and posts
 * MixUpErrorRunnable to the main handler, so the error display runs on the UI thread.
 */
package com.brarofen.launcher_lite.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarofen.base.log.Log;
import com.brarofen.launcher_lite.LauncherLiteApp;

class MixUpErrorCallback implements Response.ErrorListener {
  final MixUpDetailFragment fragment;

  MixUpErrorCallback(MixUpDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError volleyError) {
    Log.printStackTrace(volleyError);
    LauncherLiteApp.getInstance().getMainHandler().post(new MixUpErrorRunnable(this));
  }
}
