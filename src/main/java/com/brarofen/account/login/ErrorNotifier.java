/*
 * Runnable that LoginManager.notifyError posts to the main handler; run hands the stored response
 * to every listener in the shared list.
 */
package com.brarofen.account.login;

import com.brarofen.account.dto.WandouResponse;
import com.brarofen.account.listener.IAccountListener;

/**
 * Posted work that passes an error response to every registered listener.
 */
class ErrorNotifier implements Runnable {

  final LoginManager loginManager;
  /**
   * Kept as given; every listener receives the same instance.
   */
  final WandouResponse response;

  ErrorNotifier(LoginManager loginManager, WandouResponse response) {
    this.loginManager = loginManager;
    this.response = response;
  }

  @Override
  public void run() {
    // Same locking as the other notifiers; null listeners are skipped.
    synchronized (loginManager.listeners) {
      for (IAccountListener listener : loginManager.listeners) {
        if (listener != null) {
          listener.onError(this.response);
        }
      }
    }
  }

}
