/*
 * Runnable that confirms an email address with a code through AccountApi.confirmEmail. Because
 * allowEmpty is cleared, a success without a member still goes to onAccountSuccess with a null
 * member and the tag.
 */
package com.brarofen.account.task;

import com.brarofen.account.api.AccountApi;
import com.brarofen.account.listener.AccountActionCallback;

public class EmailConfirmRequest extends AccountRequest implements Runnable {

    public EmailConfirmRequest(String tag, String email, String code, AccountActionCallback listener, AccountApi api) {
        super(tag, listener, api);
        allowEmpty = false;
        this.code = code;
        this.email = email;
    }

    @Override
    public void run() {
        // A run that is offline or has no API posts a failure and skips the call.
        if (!isReady()) {
            deliverFailure();
            return;
        }
        if (api == null) {
            deliverFailure();
            return;
        } else {
            deliverResponse(api.confirmEmail(email, code));
            return;
        }
    }

    private String email;
    private String code;
}
