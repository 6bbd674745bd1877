/*
 * Resets the password for a phone number with a code through AccountApi.resetPassword, run on a
 * worker thread. Because allowEmpty is cleared, a success without a member calls onAccountSuccess
 * with null and the tag instead of onSuccess.
 */
package com.brarofen.account.task;

import com.brarofen.account.api.AccountApi;
import com.brarofen.account.listener.AccountActionCallback;

public class PasswordRequest extends AccountRequest implements Runnable {

    public PasswordRequest(String phone, String password, String code, String tag, AccountActionCallback listener, AccountApi api) {
        super(tag, listener, api);
        allowEmpty = false;
        this.phone = phone;
        this.password = password;
        this.code = code;
    }

    @Override
    public void run() {
        if (!isReady() || api == null) {
            deliverFailure();
            return;
        } else {
            deliverResponse(api.resetPassword(phone, password, code));
            return;
        }
    }

    private String code;
    private String password;
    private String phone;
}
