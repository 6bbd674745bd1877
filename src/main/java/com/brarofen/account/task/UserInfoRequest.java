/*
 * Fetches user info for a token through AccountApi.getUserInfo on a worker thread. With the
 * default allowEmpty of true, a success without a member calls onSuccess instead of
 * onAccountSuccess.
 */
package com.brarofen.account.task;

import com.brarofen.account.api.AccountApi;
import com.brarofen.account.listener.AccountActionCallback;

public class UserInfoRequest extends AccountRequest implements Runnable {

    public UserInfoRequest(String token, String tag, AccountActionCallback listener, AccountApi api) {
        super(tag, listener, api);
        this.token = token;
    }

    @Override
    public void run() {
        // The readiness check runs before the API call, so an offline device gets a failure
        // without any request being sent.
        if (!isReady()) {
            deliverFailure();
            return;
        }
        if (api == null) {
            deliverFailure();
            return;
        } else {
            deliverResponse(api.getUserInfo(token));
            return;
        }
    }

    private final String token;
}
