/*
 * Click handler for the resend view that asks its verification page to send the code again.
 */
package com.brarofen.account.fragment;

import android.view.View;

class CheckVerificationResendClickListener implements android.view.View.OnClickListener {
    final AccountCheckVerificationFragment fragment;

    CheckVerificationResendClickListener(AccountCheckVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // VerificationCountdownTimer makes the view clickable again when its countdown ends.
        fragment.sendVerification();
    }
}
