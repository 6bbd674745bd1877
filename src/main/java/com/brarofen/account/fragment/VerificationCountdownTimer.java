/*
 * Drives the resend view of AccountCheckVerificationFragment from a CountDownTimer. Each tick
 * writes the seconds left in the email or SMS wording, chosen by the page's verificationMethod.
 * The finish writes the resend text and makes the view clickable and blue. A tick that finds the
 * page removed asks the page to stop the countdown instead. Strings come from hostFragment, while
 * views and colours come from checkFragment.
 */
package com.brarofen.account.fragment;

import android.os.CountDownTimer;
import android.support.v4.app.Fragment;

import com.brarofen.account.R;
import com.brarofen.account.dto.AccountVerification;

/**
 * The verification screen's resend countdown: the seconds left on the resend view, then the view
 * made clickable again.
 */
class VerificationCountdownTimer extends CountDownTimer {
    final AccountCheckVerificationFragment checkFragment;
    final Fragment hostFragment;

    /**
     * millisInFuture is the whole wait and countDownInterval the gap between ticks, both in
     * milliseconds as CountDownTimer takes them.
     */
    VerificationCountdownTimer(AccountCheckVerificationFragment fragment, long millisInFuture, long countDownInterval, Fragment host) {
        super(millisInFuture, countDownInterval);
        checkFragment = fragment;
        hostFragment = host;
    }

    @Override
    public void onFinish() {
        // The finish can come after the page is gone, and getResources below needs it attached.
        if (checkFragment.getActivity() != null && checkFragment.isAdded()) {
            if (checkFragment.verificationMethod == AccountVerification.AccountVerificationMethod.EMAIL) {
                checkFragment.resendView.setText(hostFragment.getString(R.string.account_sdk_verification_email_resend_complete));
            } else
            if (checkFragment.verificationMethod == AccountVerification.AccountVerificationMethod.SMS) {
                checkFragment.resendView.setText(hostFragment.getString(R.string.account_sdk_verification_tel_resend_complete));
            }
            // This runs for every method, so a method that is neither email nor SMS keeps its old
            // text but still becomes clickable.
            checkFragment.resendView.setClickable(true);
            checkFragment.resendView.setTextColor(checkFragment.getResources().getColor(R.color.account_sdk_holo_blue));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (checkFragment.isAdded()) {
            if (checkFragment.verificationMethod == AccountVerification.AccountVerificationMethod.EMAIL) {
                // Integer division drops the fraction: 4999 ms left shows as 4 seconds.
                checkFragment.resendView.setText(hostFragment.getString(R.string.account_sdk_verification_email_resend_hint,
                    millisUntilFinished / 1000L));
                return;
            }
            if (checkFragment.verificationMethod == AccountVerification.AccountVerificationMethod.SMS) {
                checkFragment.resendView.setText(hostFragment.getString(R.string.account_sdk_verification_tel_resend_hint,
                    millisUntilFinished / 1000L));
            }
            return;
        } else {
            // The page is no longer attached, so ticking is stopped through the page instead of
            // writing into its views.
            checkFragment.stopCountDown();
            return;
        }
    }
}
