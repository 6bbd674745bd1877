/*
 * The QQ SDK's IUiListener, which also serves as its own Runnable. onComplete stores QQ's token
 * and openid and starts a thread running run, which posts them to oauth/qq. On success the
 * member's username goes into the handler before onToken is called with the new auth cookie. A bad
 * reply, a QQ error or a cancel goes to onTokenError.
 */
package com.brarofen.account.login;

import com.brarofen.account.dto.AccountError;
import com.brarofen.account.dto.AccountResponse;
import com.brarofen.account.dto.WandouResponse;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ's sign-in result: its access token is exchanged for the account server's token off the main
 * thread, which the token handler takes on to the profile.
 */
class QqAuthListener implements IUiListener, Runnable {

  final LoginManager loginManager;
  final LoginCallbackHandler handler;
  final String source;
  /**
   * Written before the thread starts, so run sees them.
   */
  private String accessToken;
  private String openId;

  QqAuthListener(LoginManager loginManager, LoginCallbackHandler handler, String source) {
    this.loginManager = loginManager;
    this.handler = handler;
    this.source = source;
  }

  @Override
  public void onComplete(Object response) {
    // optString gives an empty string for a missing key, so a missing token is sent empty and does
    // not throw here.
    accessToken = ((JSONObject) response).optString("access_token");
    openId = ((JSONObject) response).optString("openid");
    // The request runs on a new thread, with this listener as its Runnable.
    new Thread(this).start();
  }

  @Override
  public void run() {
    AccountResponse response = loginManager.request(LoginManager.API + "oauth/qq",
        "access_token", accessToken, "openid", openId, "source", source, "udid",
        handler.device.getUdid());
    // request takes the new cookie from the reply first, so getAuthCookie already holds the
    // account's token here.
    if (LoginManager.isSuccess(response) && response.getMember() != null) {
      // Set before onToken so the handler has the username when the token arrives.
      handler.setUsername(response.getMember().getUsername());
      handler.onToken(loginManager.getAuthCookie());
    } else {
      // A null reply, unreachable or unparseable, becomes a WandouResponse from its no-argument
      // constructor.
      handler.onTokenError(response == null ? new WandouResponse()
          : new WandouResponse(response.getError(), response.getMsg()));
    }
  }

  @Override
  public void onError(UiError error) {
    handler.onTokenError(
        new WandouResponse(AccountError.PLATFORM_ERROR.getError(), error.errorMessage));
  }

  @Override
  public void onCancel() {
    // CANCELLED's code marks a cancel, which LoginPlatformCallback does not show as an error.
    handler.onTokenError(new WandouResponse(AccountError.CANCELLED.getError(), ""));
  }
}
