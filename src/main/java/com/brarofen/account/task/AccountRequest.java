/*
 * Base for the account tasks: it holds the tag, API and callback, and checks readiness. Subclasses
 * run on a worker thread and call isReady first. They then pass a response to deliverResponse or
 * report a failure through deliverFailure. Both queue a task on a main-looper Handler so the
 * callback runs on the UI thread.
 */
package com.brarofen.account.task;

import android.os.Handler;
import android.os.Looper;

import com.brarofen.account.api.AccountApi;
import com.brarofen.account.core.AccountEnvironment;
import com.brarofen.account.dto.AccountResponse;
import com.brarofen.account.listener.AccountActionCallback;
import com.brarofen.base.utils.NetworkUtil;

public class AccountRequest {
    // When set, a successful response without a member is reported as plain success
    protected boolean allowEmpty;
    protected String tag;
    protected AccountApi api;
    protected Handler handler;
    protected final AccountActionCallback listener;

    public AccountRequest(String tag, AccountActionCallback listener, AccountApi api) {
        allowEmpty = true;
        handler = new Handler(Looper.getMainLooper());
        this.listener = listener;
        this.tag = tag;
        this.api = api;
    }

    protected void deliverFailure() {
        // With a null listener the result is silently dropped, although the API call has already
        // been made.
        if (listener != null) {
            handler.post(new FailureDeliveryTask(this));
        }
    }

    protected void deliverResponse(AccountResponse accountResponse) {
        if (listener != null) {
            handler.post(new ResponseDeliveryTask(this, accountResponse));
        }
    }

    public boolean isReady() {
        // Readiness needs both an API object and a connected network, checked through the shared
        // environment context.
        return api != null && NetworkUtil.isNetworkConnected(AccountEnvironment.getContext());
    }
}
