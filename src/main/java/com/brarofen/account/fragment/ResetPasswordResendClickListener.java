/*
 * Click handler that starts the resend countdown on the AccountResetPasswordFragment, then asks it
 * to resend the verification code, and logs the click on resendButton with the same
 * "sendactivation" label as the email flow.
 */
package com.brarofen.account.fragment;

import android.view.View;

import com.brarofen.account.analytics.AnalyticsTracker;
import com.brarofen.logv3.model.packages.ViewLogPackage;

class ResetPasswordResendClickListener implements View.OnClickListener {
    ResetPasswordResendClickListener(AccountResetPasswordFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View view) {
        outerFragment.startResendCountdown();
        outerFragment.resendVerificationCode();
        AnalyticsTracker
                .logViewClick(outerFragment.resendButton, "Account", ViewLogPackage.Element.BUTTON,
                        ViewLogPackage.Action.REDIRECT, "sendactivation");
    }

    final AccountResetPasswordFragment outerFragment;
}
