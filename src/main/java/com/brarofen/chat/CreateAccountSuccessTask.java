/*
 * Posted to the main thread after account creation; reports success to the stored callback.
 */
package com.brarofen.chat;

class CreateAccountSuccessTask implements Runnable {

  final CreateAccountTask task;

  CreateAccountSuccessTask(CreateAccountTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.callback.onSuccess();
  }
}
