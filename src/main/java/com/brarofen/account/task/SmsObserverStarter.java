/*
 * Main-thread runnable posted by SmsCodeRequest, so the CountDownTimer is built on a looper
 * thread. It stores the new timer back on the request before starting it.
 */
package com.brarofen.account.task;

class SmsObserverStarter implements Runnable {
    final SmsCodeRequest request;

    SmsObserverStarter(SmsCodeRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        // Stop watching the SMS inbox after ten minutes
        request.timer = new SmsObserverTimeoutTask(this, 600000L, 1000L);
        request.timer.start();
    }
}
