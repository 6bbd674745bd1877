/*
 * Exposes native calls to page script in the campaign WebView. An instance is registered as a
 * JavaScript interface, and on API 17 and later only methods marked @JavascriptInterface, here
 * isInstalled, can be reached from the page.
 */
package com.brarofen.launcher_lite.campaign;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.brarofen.appmanager.AppManager;

/**
 * js调用native的桥梁
 * 使用说明：
 * 1、CampaignActivity中：CampaignConfig#jsBridgeSupport设为true；
 * 2、H5页面中：window.jsBridge.私有方法，如isInstalled(packageName)，其他方法请参考注入jsBridge的方法。
 */
public class JsBridge {

  private final Activity activity;

  @SuppressWarnings("unused")
  private final WebView webView;

  public JsBridge(Activity activity, WebView webView) {
    this.activity = activity;
    this.webView = webView;
  }

  /**
   * 检测是否安装
   * @param packageName
   */
  @JavascriptInterface
  public boolean isInstalled(final String packageName) {
    // Asks the shared AppManager and returns its boolean answer straight to the calling script.
    return AppManager.getInstance().isInstalled(packageName);
  }
}
