package com.brarofen.account.task;

import com.brarofen.account.api.AccountApi;
import com.brarofen.account.listener.AccountActionCallback;

public class PhoneConfirmRequest extends AccountRequest implements Runnable {

    public PhoneConfirmRequest(String tag, String phone, String account3, String code, AccountActionCallback listener, AccountApi api) {
        super(tag, listener, api);
        allowEmpty = false;
        this.code = code;
        this.account3 = account3;
        this.phone = phone;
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
        } else {
            deliverResponse(api.confirmPhone(phone, account3, code));
            return;
        }
    }

    private String account3;
    private String code;
    private String phone;
}
