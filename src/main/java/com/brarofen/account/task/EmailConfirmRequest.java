package com.brarofen.account.task;

import com.brarofen.account.api.AccountApi;
import com.brarofen.account.listener.AccountActionCallback;

public class EmailConfirmRequest extends AccountRequest implements Runnable {

    public EmailConfirmRequest(String tag, String account2, String code, AccountActionCallback listener, AccountApi api) {
        super(tag, listener, api);
        allowEmpty = false;
        this.code = code;
        this.account2 = account2;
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
            deliverResponse(api.confirmEmail(account2, code));
            return;
        }
    }

    private String account2;
    private String code;
}
