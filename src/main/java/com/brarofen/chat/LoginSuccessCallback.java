/*
 * Receives the result of the server login started by RegisterLoginCallback: success moves on to
 * loading conversations, and an error passes its code and message to the original caller; progress
 * is ignored.
 */
package com.brarofen.chat;

import com.easemob.EMCallBack;

class LoginSuccessCallback implements EMCallBack {

  final RegisterLoginCallback registerCallback;

  LoginSuccessCallback(RegisterLoginCallback registerCallback) {
    this.registerCallback = registerCallback;
  }

  @Override
  public void onSuccess() {
    registerCallback.helper.loadConversations(registerCallback.callback);
  }

  @Override
  public void onError(int code, String message) {
    registerCallback.callback.onError(code, message);
  }

  @Override
  public void onProgress(int progress, String status) {}
}
