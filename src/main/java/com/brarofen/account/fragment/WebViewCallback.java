/*
 * Callback with three hooks, each given the WebView: page start, page finish and received error.
 */
package com.brarofen.account.fragment;

import android.webkit.WebView;

public interface WebViewCallback {

    void onPageStarted(WebView v);

    void onPageFinished(WebView v);

    void onReceivedError(WebView v);
}
