/*
 * Binds a token to the account through AccountApi.bindToken on a worker thread. Because allowEmpty
 * is false, a success without a member still reaches onAccountSuccess with null and the tag.
 */
package com.brarofen.account.task;

import com.brarofen.account.api.AccountApi;
import com.brarofen.account.listener.AccountActionCallback;

public class TokenBindRequest extends AccountRequest implements Runnable {

    public TokenBindRequest(String token, String tag, AccountActionCallback listener, AccountApi api) {
        super(tag, listener, api);
        allowEmpty = false;
        this.token = token;
    }

    @Override
    public void run() {
        if (!isReady() || api == null) {
            deliverFailure();
            return;
        } else {
            deliverResponse(api.bindToken(token));
            return;
        }
    }

    private String token;
}
