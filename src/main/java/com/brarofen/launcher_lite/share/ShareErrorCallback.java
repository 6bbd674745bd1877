package com.brarofen.launcher_lite.share;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarofen.base.log.Log;

/**
 * Error handler for the share content request. It logs the error and ends the load as a failed
 * one, so the loading view hides and the network error shows.
 */
class ShareErrorCallback implements Response.ErrorListener {
  final ShareActivity activity;

  ShareErrorCallback(ShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Log.printStackTrace(error);
    activity.onLoadError(null, error);
  }
}
