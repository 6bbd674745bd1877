/*
 * Starts a Sina login from the login screen and logs the button click to analytics. The platform
 * is recorded on the fragment first, and the login and tracking run only when both accountApi and
 * the activity are present. Results go to a new LoginPlatformCallback created for the fragment.
 */
package com.brarofen.account.fragment;

import android.view.View;

import com.brarofen.account.analytics.AnalyticsTracker;
import com.brarofen.account.dto.Platform;

import java.util.HashMap;
import java.util.Map;

class SinaLoginClickListener implements android.view.View.OnClickListener {

  final AccountLoginFragment loginFragment;

  SinaLoginClickListener(AccountLoginFragment fragment) {
    this.loginFragment = fragment;
  }

  @Override
  public void onClick(View v) {
    loginFragment.platform = Platform.SINA;
    if (loginFragment.accountApi != null && loginFragment.getActivity() != null) {
      // The source is taken from accountParams, or "unknown" when there are none, and the same
      // value is sent as account_source in the tracking event.
      loginFragment.accountApi.loginWithPlatform(
          Platform.SINA,
          loginFragment.getActivity(),
          new LoginPlatformCallback(loginFragment),
          loginFragment.accountParams != null
              ? loginFragment.accountParams.getSource()
              : "unknown");

      Map<String, String> params = new HashMap<String, String>();
      params.put("account_button_click_type", "account_sina_login");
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
