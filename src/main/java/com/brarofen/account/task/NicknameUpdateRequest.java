/*
 * Sends a nickname change through AccountApi.updateNickname and hands the reply to
 * deliverResponse. When isReady is false or there is no API, it calls deliverFailure instead.
 */
package com.brarofen.account.task;

import com.brarofen.account.api.AccountApi;
import com.brarofen.account.listener.AccountActionCallback;

public class NicknameUpdateRequest extends AccountRequest implements Runnable {

    public NicknameUpdateRequest(String nickname, String tag, AccountActionCallback listener, AccountApi api) {
        super(tag, listener, api);
        this.nickname = nickname;
    }

    @Override
    public void run() {
        if (!isReady()) {
            deliverFailure();
            return;
        }
        // A null API fails the request the same way an unready one does, instead of throwing.
        if (api == null) {
            deliverFailure();
            return;
        } else {
            deliverResponse(api.updateNickname(nickname));
            return;
        }
    }

    private final String nickname;
}
