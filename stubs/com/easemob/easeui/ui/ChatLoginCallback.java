// Stand-in for the EaseUI chat screen (com.easemob.easeui.ui): the screen's login outcome.
package com.easemob.easeui.ui;

import android.widget.Toast;

import com.easemob.EMCallBack;

/**
 * A login error can arrive on the SDK's thread, so both outcomes are shown on the UI thread.
 */
class ChatLoginCallback implements EMCallBack, Runnable {

  final ChatActivity activity;
  volatile String error;

  ChatLoginCallback(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess() {
    activity.runOnUiThread(this);
  }

  @Override
  public void onError(int code, String message) {
    error = message;
    activity.runOnUiThread(this);
  }

  @Override
  public void onProgress(int progress, String status) {}

  @Override
  public void run() {
    if (error == null) {
      activity.showConversation();
    } else {
      Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
    }
  }
}
