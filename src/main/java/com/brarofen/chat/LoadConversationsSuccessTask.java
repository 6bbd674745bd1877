/*
 * Posted to the main thread once conversations load; its success signal ends ChatHelper.login.
 */
package com.brarofen.chat;

class LoadConversationsSuccessTask implements Runnable {

  final LoadConversationsTask task;

  LoadConversationsSuccessTask(LoadConversationsTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.callback.onSuccess();
  }
}
