/*
 * Hooks WebView page events to CampaignActivity: each page start calls showProgress, and each page
 * finish calls hideProgress.
 */
package com.brarofen.launcher_lite.campaign;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the campaign page's loading mark while a page loads.
 */
class CampaignWebViewClient extends WebViewClient {

  final CampaignActivity activity;

  CampaignWebViewClient(CampaignActivity activity) {
    this.activity = activity;
  }

  /**
   * Fires for every page load in the WebView, so each navigation shows the progress mark again.
   */
  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    activity.showProgress();
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    activity.hideProgress();
  }
}
