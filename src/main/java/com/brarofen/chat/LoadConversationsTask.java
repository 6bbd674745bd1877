/*
 * Loads all stored conversations on a ThreadPool thread and posts the result to the main thread;
 * both the already-logged-in path and the post-login path of ChatHelper end here.
 */
package com.brarofen.chat;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

class LoadConversationsTask implements Runnable {

  final ChatHelper helper;
  final EMCallBack callback;

  LoadConversationsTask(ChatHelper helper, EMCallBack callback) {
    this.helper = helper;
    this.callback = callback;
  }

  @Override
  public void run() {
    // Any Exception, checked or unchecked, becomes an error task.
    try {
      EMChatManager.getInstance().loadAllConversations();
      helper.runOnMainThread(new LoadConversationsSuccessTask(this));
    } catch (Exception e) {
      helper.runOnMainThread(new LoadConversationsErrorTask(this, e));
    }
  }
}
