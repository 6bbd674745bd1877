/*
 * Click handler on the AccountRegisterFragment that starts a QQ platform login through the
 * fragment's accountApi, passing its activity, loginCallback and the source from accountParams. It
 * then sends an "ui.account.account_button_click" analytics event tagged with the button type and
 * the source.
 */
package com.brarofen.account.fragment;

import android.view.View;

import com.brarofen.account.analytics.AnalyticsTracker;
import com.brarofen.account.dto.Platform;

import java.util.HashMap;

class QqLoginClickListener implements View.OnClickListener {
    QqLoginClickListener(AccountRegisterFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View view) {
        // platform is set before the guard, so it becomes QQ even when the login below is skipped.
        outerFragment.platform = Platform.QQ;
        if (outerFragment.accountApi == null || outerFragment.getActivity() == null) {
            // This early return skips both the login call and the analytics event.
            return;
        }
        outerFragment.accountApi.loginWithPlatform(Platform.QQ,
                outerFragment.getActivity(),
                outerFragment.loginCallback, outerFragment.accountParams.getSource());
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("account_button_click_type", "account_qq_login");
        // Falls back to the literal "unknown" when accountParams is null.
        args.put("account_source", outerFragment.accountParams != null ? outerFragment.accountParams.getSource() : "unknown");
        AnalyticsTracker.track(
                outerFragment.accountApi,
                outerFragment.getActivity(),
                "ui.account.account_button_click",
                args);
    }

    final AccountRegisterFragment outerFragment;
}
