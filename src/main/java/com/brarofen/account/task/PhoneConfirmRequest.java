/*
 * Confirms a phone number through AccountApi.confirmPhone, passing the phone, verification type
 * and entered code. The phone branch of VerificationConfirmClickListener builds it with the
 * verification method name as the type. With allowEmpty false, an empty success still reports
 * onAccountSuccess with the tag.
 */
package com.brarofen.account.task;

import com.brarofen.account.api.AccountApi;
import com.brarofen.account.listener.AccountActionCallback;

public class PhoneConfirmRequest extends AccountRequest implements Runnable {

    public PhoneConfirmRequest(String tag, String phone, String type, String code, AccountActionCallback listener, AccountApi api) {
        super(tag, listener, api);
        allowEmpty = false;
        this.code = code;
        this.type = type;
        this.phone = phone;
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
            deliverResponse(api.confirmPhone(phone, type, code));
            return;
        }
    }

    private String type;
    private String code;
    private String phone;
}
