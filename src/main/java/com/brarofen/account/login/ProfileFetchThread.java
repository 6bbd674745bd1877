/*
 * Background thread that loads the account for the handler's username and device with the
 * BASIC_SOCIAL field set. When a member comes back, it stores that member's username and the
 * manager's current auth cookie in AccountSession and then posts a success notice to the main
 * handler.
 */
package com.brarofen.account.login;

import com.brarofen.account.AccountSession;
import com.brarofen.account.dto.AccountResponse;
import com.brarofen.account.dto.FIELDS;
import com.brarofen.account.dto.WandouResponse;

class ProfileFetchThread extends Thread {

  final LoginCallbackHandler handler;

  ProfileFetchThread(LoginCallbackHandler handler) {
    super();
    this.handler = handler;
  }

  @Override
  public void run() {
    AccountResponse response = handler.loginManager.fetchAccountResponse(handler.username,
        handler.device, FIELDS.BASIC_SOCIAL);
    // With no response or no member the callback hears of a failure, as for a token error.
    if (response != null && response.getMember() != null) {
      // The session is set on this worker thread before the success notice is posted, so the
      // callback runs after the session is already in place.
      AccountSession.setAuth(response.getMember().getUsername(), handler.loginManager.getAuthCookie());
      handler.loginManager.mainHandler.post(new ProfileResultNotifier(this, response));
    } else {
      handler.onTokenError(response == null ? new WandouResponse()
          : new WandouResponse(response.getError(), response.getMsg()));
    }
  }

}
