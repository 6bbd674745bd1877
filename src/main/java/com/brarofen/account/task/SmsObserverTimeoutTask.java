/*
 * Countdown that, when it finishes, unregisters the request's SMS observer and clears
 * request.timer, so the next successful SmsCodeRequest run builds a fresh timer. Its ticks do
 * nothing.
 */
package com.brarofen.account.task;

import android.os.CountDownTimer;

import com.brarofen.account.core.AccountEnvironment;

class SmsObserverTimeoutTask extends CountDownTimer {
    final SmsObserverStarter parent;

    SmsObserverTimeoutTask(SmsObserverStarter starter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        parent = starter;
    }

    @Override
    public void onFinish() {
        AccountEnvironment.getContext().getContentResolver().unregisterContentObserver(parent.request.smsObserver);
        parent.request.timer = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
