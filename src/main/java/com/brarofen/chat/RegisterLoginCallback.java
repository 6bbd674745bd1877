/*
 * Receives the account-creation outcome and keeps the credentials for the next step: success
 * starts the server login, and an error goes straight to the caller's callback.
 */
package com.brarofen.chat;

import com.easemob.EMCallBack;

class RegisterLoginCallback implements EMCallBack {

  final ChatHelper helper;
  final String userName;
  final String password;
  final EMCallBack callback;

  RegisterLoginCallback(ChatHelper helper, String userName, String password, EMCallBack callback) {
    this.helper = helper;
    this.userName = userName;
    this.password = password;
    this.callback = callback;
  }

  @Override
  public void onSuccess() {
    // Logs in with the same credentials that were just registered.
    ChatHelper.loginToServer(userName, password, new LoginSuccessCallback(this));
  }

  @Override
  public void onError(int code, String message) {
    callback.onError(code, message);
  }

  @Override
  public void onProgress(int progress, String status) {}
}
