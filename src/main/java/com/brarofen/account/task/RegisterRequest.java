/*
 * Registers an account with email, password, code and source through AccountApi.register, adding
 * the session client id. With allowEmpty left true, a success without a member goes to onSuccess.
 */
package com.brarofen.account.task;

import com.brarofen.account.AccountSession;
import com.brarofen.account.api.AccountApi;
import com.brarofen.account.listener.AccountActionCallback;

public class RegisterRequest extends AccountRequest implements Runnable {

    public RegisterRequest(String email, String password, String code, String source, String tag, AccountActionCallback listener, AccountApi api) {
        super(tag, listener, api);
        this.email = email;
        this.password = password;
        this.code = code;
        this.source = source;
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
            // The client id is read here on the worker thread, not in the constructor, so it
            // reflects the session at the moment the request runs.
            deliverResponse(api.register(email, password, code, AccountSession.getClientId(), source));
            return;
        }
    }

    private final String code;
    private final String email;
    private final String password;
    private final String source;
}
