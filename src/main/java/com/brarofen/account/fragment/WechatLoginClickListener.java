/*
 * Starts a WeChat login from the login screen and records the click in analytics. The platform is
 * stored on the fragment first, and both login and tracking are skipped when accountApi or the
 * activity is missing. Unlike the Sina listener, results go to the fragment's shared
 * loginCallback.
 */
package com.brarofen.account.fragment;

import android.view.View;

import com.brarofen.account.analytics.AnalyticsTracker;
import com.brarofen.account.dto.Platform;

import java.util.HashMap;
import java.util.Map;

class WechatLoginClickListener implements View.OnClickListener {

  final AccountLoginFragment loginFragment;

  WechatLoginClickListener(AccountLoginFragment fragment) {
    this.loginFragment = fragment;
  }

  @Override
  public void onClick(View v) {
    loginFragment.platform = Platform.WECHAT;
    if (loginFragment.accountApi != null && loginFragment.getActivity() != null) {
      // The source falls back to "unknown" when accountParams is null, and the same value is
      // tracked as account_source.
      loginFragment.accountApi.loginWithPlatform(
          Platform.WECHAT,
          loginFragment.getActivity(),
          loginFragment.loginCallback,
          loginFragment.accountParams != null
              ? loginFragment.accountParams.getSource()
              : "unknown");

      Map<String, String> params = new HashMap<String, String>();
      params.put("account_button_click_type", "account_wechat_login");
      params.put(
          "account_source",
          loginFragment.accountParams != null
              ? loginFragment.accountParams.getSource()
              : "unknown");
      AnalyticsTracker.track(
          loginFragment.accountApi,
          loginFragment.getActivity(),
          "ui.account.account_button_click",
          params);
    }
  }

}
