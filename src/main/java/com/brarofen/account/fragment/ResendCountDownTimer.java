/*
 * Countdown timer that writes the remaining whole seconds into the email fragment's resend button
 * on each tick and, when it finishes, restores the button and clears the fragment's resendTimer
 * field.
 */
package com.brarofen.account.fragment;

import android.os.CountDownTimer;

import com.brarofen.account.R;

class ResendCountDownTimer extends CountDownTimer {
    ResendCountDownTimer(AccountResetEmailFragment outerFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.outerFragment = outerFragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms left is shown as 4.
        outerFragment.resendButton.setText(String.format(outerFragment.resendButton.getContext().getString(R.string.account_sdk_email_countdownload_timer), millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        // When the fragment is no longer added, the reset is skipped and resendTimer keeps its
        // reference.
        if (outerFragment.isAdded()) {
            outerFragment.resetResendButton();
            outerFragment.resendTimer = null;
        }
    }

    final AccountResetEmailFragment outerFragment;
}
