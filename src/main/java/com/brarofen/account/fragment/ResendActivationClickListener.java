/*
 * Click handler that starts the resend countdown on the AccountResetEmailFragment before asking it
 * to resend the activation email, then logs the click on resendButton with the "sendactivation"
 * label.
 */
package com.brarofen.account.fragment;

import android.view.View;

import com.brarofen.account.analytics.AnalyticsTracker;
import com.brarofen.logv3.model.packages.ViewLogPackage;

class ResendActivationClickListener implements View.OnClickListener {
    ResendActivationClickListener(AccountResetEmailFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View view) {
        outerFragment.startResendCountdown();
        outerFragment.resendActivationEmail();
        AnalyticsTracker
                .logViewClick(outerFragment.resendButton, "Account", ViewLogPackage.Element.BUTTON,
                        ViewLogPackage.Action.REDIRECT, "sendactivation");
    }

    final AccountResetEmailFragment outerFragment;
}
