package com.brarofen.chat;

class LoadConversationsErrorTask implements Runnable {

  final LoadConversationsTask task;
  final Exception e;

  LoadConversationsErrorTask(LoadConversationsTask task, Exception e) {
    this.task = task;
    this.e = e;
  }

  @Override
  public void run() {
    // A plain Exception carries no code, so -1 is always used.
    task.callback.onError( -1, e.getMessage());
  }
}
