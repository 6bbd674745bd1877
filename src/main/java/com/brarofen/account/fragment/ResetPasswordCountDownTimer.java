/*
 * Countdown timer that shows the remaining seconds on the reset-password fragment's resend button
 * and, when done, restores that button and clears resendTimer while the fragment is still added.
 */
package com.brarofen.account.fragment;

import android.os.CountDownTimer;

class ResetPasswordCountDownTimer extends CountDownTimer {
    ResetPasswordCountDownTimer(AccountResetPasswordFragment outerFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.outerFragment = outerFragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Bare seconds with an "s" suffix: 59500 ms left gives "59s".
        outerFragment.resendButton.setText(String.format("%ss", millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        if (outerFragment.isAdded()) {
            outerFragment.resetResendButton();
            outerFragment.resendTimer = null;
        }
    }

    final AccountResetPasswordFragment outerFragment;
}
