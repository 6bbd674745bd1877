package com.brarofen.account.task;

import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.brarofen.account.api.AccountApi;
import com.brarofen.account.core.AccountEnvironment;
import com.brarofen.account.dto.AccountError;
import com.brarofen.account.dto.AccountResponse;
import com.brarofen.account.listener.AccountActionCallback;

public class SmsCodeRequest extends AccountRequest implements Runnable {

    public SmsCodeRequest(String phone, String type, String code, String tag, AccountActionCallback listener, AccountApi api) {
        super(tag, listener, api);
        // A sent code is told as a success under the request's tag, not as the end of the flow.
        allowEmpty = false;
        this.phone = phone;
        this.code = code;
        this.type = type;
    }

    @Override
    public void run() {
        if (!isReady()) {
            deliverFailure();
            return;
        }
        if (api == null) {
            deliverFailure();
            return;
        }
        AccountResponse accountResponse = api.requestSmsCode(phone, code, type);
        deliverResponse(accountResponse);
        // Failures and null responses stop here, so an observer is registered only after a code
        // was reported sent.
        if (accountResponse == null || accountResponse.getError() != AccountError.SUCCESS.getError())
            return;
        // The observer is created once and kept on the request, so it is the same object that the
        // inbox handler and the timeout later unregister.
        if (smsObserver == null) {
            smsObserver = new SmsInboxObserver(this, new Handler(Looper.getMainLooper()));
        }
        // A repeat successful run restarts the existing countdown instead of creating a second
        // timer.
        if (timer != null) {
            timer.cancel();
            timer.start();
        } else {
            (new Handler(Looper.getMainLooper())).post(new SmsObserverStarter(this));
        }
        Uri uri = Uri.parse("content://sms");
        AccountEnvironment.getContext().getContentResolver().registerContentObserver(uri, true, smsObserver);
    }

    private final String type;
    private final String code;
    SmsInboxObserver smsObserver;
    private final String phone;
    CountDownTimer timer;
}
