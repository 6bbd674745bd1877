/*
 * Fetches the listed profile fields for a user name through AccountApi.fetchFields on a worker
 * thread, reporting through the base delivery methods.
 */
package com.brarofen.account.task;

import android.text.TextUtils;

import com.brarofen.account.AccountSession;
import com.brarofen.account.api.AccountApi;
import com.brarofen.account.dto.FIELDS;
import com.brarofen.account.listener.AccountActionCallback;

public class FieldsRequest extends AccountRequest implements Runnable {

    /**
     * Calling this with no fields stores an empty array, which is passed to fetchFields unchanged.
     */
    public FieldsRequest(String tag, AccountActionCallback listener, String username, AccountApi api, FIELDS... fields) {
        super(tag, listener, api);
        this.fields = fields;
        this.username = username;
    }

    public FIELDS[] getFields() {
        return fields;
    }

    @Override
    public void run() {
        // Also requires a non-empty session auth token, so a signed-out session fails at once
        // without calling the API.
        if (!isReady() || TextUtils.isEmpty(AccountSession.getAuthToken())) {
            deliverFailure();
            return;
        }
        if (api != null) {
            deliverResponse(api.fetchFields(username, getFields()));
            return;
        } else {
            deliverFailure();
            return;
        }
    }

    private String username;
    private final FIELDS fields[];
}
