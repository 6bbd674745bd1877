package com.brarofen.chat;

import com.easemob.exceptions.EaseMobException;

/**
 * Delivers an account-creation failure on the main thread.
 */
class CreateAccountErrorTask implements Runnable {

  final CreateAccountTask task;
  final EaseMobException exception;

  CreateAccountErrorTask(CreateAccountTask task, EaseMobException exception) {
    this.task = task;
    this.exception = exception;
  }

  @Override
  public void run() {
    // Error code -1015 is reported as success so the login can go on.
    if (exception.getErrorCode() == -1015) {
      task.callback.onSuccess();
    } else {
      // Any other code reaches the caller with the exception's own message.
      task.callback.onError(exception.getErrorCode(), exception.getMessage());
    }
  }
}
