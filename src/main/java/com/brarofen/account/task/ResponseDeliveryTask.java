/*
 * Main-thread step that turns an AccountResponse into exactly one listener call. A null response
 * becomes a server-error failure with a localized message. A non-success code is passed on as a
 * failure carrying the code, message, verification groups and args. A success goes to
 * onAccountSuccess when a member is present, and otherwise to onSuccess or onAccountSuccess(null,
 * tag) depending on allowEmpty.
 */
package com.brarofen.account.task;

import com.brarofen.account.R;
import com.brarofen.account.dto.AccountError;
import com.brarofen.account.dto.AccountResponse;
import com.brarofen.account.dto.WandouResponse;
import com.brarofen.account.resource.ResourceUtils;

class ResponseDeliveryTask implements Runnable {
    final AccountRequest request;
    final AccountResponse response;

    ResponseDeliveryTask(AccountRequest request, AccountResponse response) {
        this.request = request;
        this.response = response;
    }

    @Override
    public void run() {
        if (response != null) {
            if (response.getError() == AccountError.SUCCESS.getError()) {
                if (response.getMember() != null) {
                    // request.listener is used without a null check; deliverResponse only posts
                    // this task when the listener is non-null.
                    request.listener.onAccountSuccess(response.getMember(), request.tag);
                    return;
                }
                if (request.allowEmpty) {
                    request.listener.onSuccess();
                    return;
                }
                request.listener.onAccountSuccess(null, request.tag);
                return;
            } else {
                request.listener.onFailure(new WandouResponse(response.getError(), response.getMsg(), response.getVerificationGroups(), response.getArgs()));
                return;
            }
        } else {
            request.listener.onFailure(new WandouResponse(AccountError.SERVER_ERROR.getError(), ResourceUtils.getString(R.string.account_sdk_netop_server_error)));
            return;
        }
    }
}
