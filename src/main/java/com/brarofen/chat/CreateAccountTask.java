/*
 * Runs on a ThreadPool thread from ChatHelper.registerAndLogin, creating the server account for
 * userName and password, then posts a success or error task to the main thread, where the callback
 * runs.
 */
package com.brarofen.chat;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

class CreateAccountTask implements Runnable {

  final ChatHelper helper;
  final String userName;
  final String password;
  final EMCallBack callback;

  CreateAccountTask(ChatHelper helper, String userName, String password, EMCallBack callback) {
    this.helper = helper;
    this.userName = userName;
    this.password = password;
    this.callback = callback;
  }

  @Override
  public void run() {
    try {
      EMChatManager.getInstance().createAccountOnServer(userName, password);
      // Reached only when createAccountOnServer returned without throwing.
      helper.runOnMainThread(new CreateAccountSuccessTask(this));
    } catch (EaseMobException e) {
      helper.runOnMainThread(new CreateAccountErrorTask(this, e));
    }
  }
}
