/*
 * Reports a conversation-loading failure on the main thread with the fixed code -1 and the
 * exception's message, which may be null.
 */
package com.brarofen.chat;

class LoadConversationsErrorTask implements Runnable {

  final LoadConversationsTask task;
  final Exception exception;

  LoadConversationsErrorTask(LoadConversationsTask task, Exception exception) {
    this.task = task;
    this.exception = exception;
  }

  @Override
  public void run() {
    task.callback.onError( -1, exception.getMessage());
  }
}
