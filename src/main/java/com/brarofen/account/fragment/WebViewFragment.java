/*
 * Shows a web page under a title in the account screens. newInstance packs the params, URL and
 * title into a copy of the caller's extras. onCreateView sets the title, keeps links inside the
 * WebView and loads the URL after NetworkService.resolveUrl. getWebView exposes the view, which is
 * null until the view is created.
 */
package com.brarofen.account.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brarofen.account.AccountParams;
import com.brarofen.account.R;
import com.brarofen.nirvana.network.NetworkService;

/**
 * A web page of the account flow (terms, forgotten password) under its title.
 */
public class WebViewFragment extends Fragment {

  private WebView webView;

  /**
   * extras are the opening screen's arguments, kept so the page carries the same manager key.
   */
  public static WebViewFragment newInstance(AccountParams params, Bundle extras, String url,
      String title) {
    // The bundle is copied, so adding url and title leaves the caller's bundle unchanged; null
    // extras start an empty bundle.
    Bundle args = extras == null ? new Bundle() : new Bundle(extras);
    args.putParcelable(AccountBaseFragment.PARAMS, params);
    args.putString("url", url);
    args.putString("title", title);
    WebViewFragment fragment = new WebViewFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.account_sdk_webview, container, false);
    ((TextView) view.findViewById(R.id.account_webview_title))
        .setText(getArguments().getString("title"));
    // Kept in a field so getWebView can hand it out after creation.
    webView = (WebView) view.findViewById(R.id.account_webview);
    // Links open in this view, so back can walk the page's history.
    webView.setWebViewClient(new WebViewClient());
    // The URL goes through resolveUrl, like the module's server requests.
    webView.loadUrl(NetworkService.resolveUrl(getArguments().getString("url")));
    return view;
  }

  public WebView getWebView() {
    return webView;
  }
}
