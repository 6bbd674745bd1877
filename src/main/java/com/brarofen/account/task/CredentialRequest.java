/*
 * Background task that submits an email, password, code and type through
 * AccountApi.submitCredential and posts the outcome to the listener. It keeps the base allowEmpty
 * of true, so a success with no member reaches onSuccess rather than onAccountSuccess.
 */
package com.brarofen.account.task;

import com.brarofen.account.api.AccountApi;
import com.brarofen.account.listener.AccountActionCallback;

public class CredentialRequest extends AccountRequest implements Runnable {

    public CredentialRequest(String email, String password, String code, String type, String tag, AccountActionCallback listener, AccountApi api) {
        super(tag, listener, api);
        this.email = email;
        this.password = password;
        this.code = code;
        this.type = type;
    }

    @Override
    public void run() {
        // Fails before any network call when the device is offline or has no API.
        if (!isReady()) {
            deliverFailure();
            return;
        }
        if (api == null) {
            deliverFailure();
            return;
        } else {
            deliverResponse(api.submitCredential(email, password, code, type));
            return;
        }
    }

    private final String code;
    private final String email;
    private final String password;
    private final String type;
}
