/*
 * Shows a web page in a WebView, taking the address from the "url" extra and display options from
 * a serialized CampaignConfig in the "config" extra. onCreate applies the window and background
 * options and rejects addresses that have no host. For portal hosts it also sets an auth cookie
 * when a token exists, then configures the WebView and loads the page. The lifecycle callbacks
 * pause, resume and destroy the WebView and start or stop cookie syncing, while Back walks the
 * page's own history before leaving the screen. A JsBridge is attached only when the config asks
 * for it.
 */
package com.brarofen.launcher_lite.campaign;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.brarofen.account.AccountSession;
import com.brarofen.base.config.GlobalConfig;
import com.brarofen.base.utils.SystemUtil;
import com.brarofen.launcher_lite.R;

import java.io.Serializable;

public class CampaignActivity extends Activity {

  /**
   * Serializable so it can travel as the "config" intent extra; every flag defaults to false, and
   * a missing extra behaves the same because each read checks config != null.
   */
  public static class CampaignConfig implements Serializable {
    public boolean transparent = false;
    public boolean fullscreen = false;
    public boolean jsBridgeSupport = false;
  }

  protected String url;

  private CampaignConfig config;
  private WebView webView;
  private CookieSyncManager cookieSyncManager;
  private JsBridge jsBridge;

  private ImageView progressView;
  private Animation rotateAnimation;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // getSerializableExtra yields null when the extra is absent, which the null guards below treat
    // as all options off.
    config = (CampaignConfig) getIntent().getSerializableExtra("config");
    if (config != null && config.fullscreen) {
      // must happen before setContentView()
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    setContentView(R.layout.campaign_layout);

    webView = (WebView) findViewById(R.id.webview);
    // A transparent page gets a transparent background and a software layer so whatever is behind
    // the WebView shows through.
    if (config != null && config.transparent) {
      webView.setBackgroundColor(Color.TRANSPARENT);
      webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    // The API-level check is needed because setWebContentsDebuggingEnabled does not exist on
    // platforms before KitKat.
    if (GlobalConfig.isDebug() && SystemUtil.aboveApiLevel(Build.VERSION_CODES.KITKAT)) {
      // enables chrome inspect support
      WebView.setWebContentsDebuggingEnabled(true);
    }



    progressView = (ImageView) findViewById(R.id.progress);
    rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.cycle_rotate);
    // A linear interpolator keeps the spinner turning at constant speed instead of easing in and
    // out each cycle.
    rotateAnimation.setInterpolator(new LinearInterpolator());

    // Created before the URL checks so onResume and onPause, which call startSync and stopSync
    // unconditionally, still have an instance when onCreate returns early.
    cookieSyncManager = CookieSyncManager.createInstance(getApplicationContext());
    url = getIntent().getStringExtra("url");

    // On a missing or empty URL onCreate returns before initWebView and loadUrl, so the WebView
    // stays unconfigured and blank.
    if (TextUtils.isEmpty(url)) {
      handleEmptyUrl();
      return;
    }

    Uri uri = Uri.parse(url);
    // A string with no scheme, such as "abc", parses to a Uri with a null host and takes the same
    // early return as an empty URL.
    if (uri == null || TextUtils.isEmpty(uri.getHost())) {
      handleEmptyUrl();
      return;
    }

    // Max-Age 36000 keeps the cookie for 10 hours, and the leading-dot domain shares it with
    // subdomains; it is set and synced before loadUrl so the first request can carry it.
    if (!TextUtils.isEmpty(AccountSession.getAuthToken()) && isPortalHost(uri.getHost())) {
      CookieManager.getInstance().setAcceptCookie(true);
      CookieManager
          .getInstance()
          .setCookie(
              url,
              "wdj_auth" + "=" + AccountSession.getAuthToken()
                  + ";Max-Age=" + "36000" + ";Domain=" + ".portal.example" + ";"
                  + "Path = /");
      CookieSyncManager.getInstance().sync();
    }

    initWebView();
    webView.loadUrl(url);
  }

  private void handleEmptyUrl() {

  }

  /**
   * Lowercases with Locale.US so the comparison does not depend on the device locale. It matches
   * the exact host or any subdomain, and the required dot before the suffix rejects hosts that
   * merely end with the same letters.
   */
  private static boolean isPortalHost(String host) {
    String normalized = host.toLowerCase(java.util.Locale.US);
    return normalized.equals("portal.example") || normalized.endsWith(".portal.example");
  }

  @Override public void onResume() {
    super.onResume();
    resumeWebView();
    cookieSyncManager.startSync();
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  @Override public void onPause() {
    // Stops syncing before pausing the WebView, mirroring onResume in reverse order.
    cookieSyncManager.stopSync();
    pauseWebView();
    super.onPause();
  }

  @Override public void onDestroy() {
    // The WebView is torn down before super.onDestroy, and the field is nulled so goBack's null
    // check stops any later navigation.
    destroyWebView();
    super.onDestroy();
  }

  @Override public void onBackPressed() {
    // Returns to the previous page when goBack reports it handled the press; otherwise the default
    // Back behaviour finishes the activity.
    if (!goBack()) {
      super.onBackPressed();
    }
  }

  /**
   * Package-private pair that shows or hides the progress image and starts or clears the shared
   * rotate animation.
   */
  final void showProgress() {
    progressView.setVisibility(View.VISIBLE);
    progressView.startAnimation(rotateAnimation);
  }

  final void hideProgress() {
    progressView.setVisibility(View.GONE);
    progressView.clearAnimation();
  }

  @SuppressWarnings("deprecation")
  private void initWebView() {
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setSupportZoom(true);
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    settings.setDatabasePath("/data/data/" + getPackageName() + "/databases/");
    settings.setDomStorageEnabled(true);
    webView.setWebViewClient(new CampaignWebViewClient(this));
    webView.setWebChromeClient(new MyWebChromeClient(this));
    if (config != null && config.jsBridgeSupport) {
      jsBridge = new JsBridge(this, webView);
      webView.addJavascriptInterface(jsBridge, "jsBridge");
    }
  }

  /**
   * Navigates through the page's script history instead of WebView.goBack. It returns true as soon
   * as the script is queued, not when navigation completes.
   */
  public boolean goBack() {
    boolean goBack = false;
    if (webView != null && webView.canGoBack() && !"".equals(webView.getUrl())) {
      webView.loadUrl("javascript:window.history.back();");
      goBack = true;
    }
    return goBack;
  }

  private void destroyWebView() {
    if (webView != null) {
      // Child views are removed before destroy so nothing still attached to the WebView outlives
      // it.
      webView.removeAllViews();
      webView.destroy();
      webView = null;
    }
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private void pauseWebView() {
    webView.onPause();
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private void resumeWebView() {
    webView.onResume();
  }

  static class MyWebChromeClient extends WebChromeClient {
    /**
     * Holds the activity but overrides nothing, so the default chrome behaviour applies.
     */
    final CampaignActivity activity;

    MyWebChromeClient(CampaignActivity activity) {
      this.activity = activity;
    }
  }
}
