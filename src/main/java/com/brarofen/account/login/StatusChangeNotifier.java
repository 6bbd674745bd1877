/*
 * Runnable posted by LoginManager.notifyStatusChanged; its run passes true after sign-in or false
 * after sign-out to each listener's onStatusChanged.
 */
package com.brarofen.account.login;

import com.brarofen.account.listener.IAccountListener;

/**
 * Posted work that reports a status flag to every registered listener.
 */
class StatusChangeNotifier implements Runnable {

  final LoginManager loginManager;
  final boolean loggedIn;

  StatusChangeNotifier(LoginManager loginManager, boolean loggedIn) {
    this.loginManager = loginManager;
    this.loggedIn = loggedIn;
  }

  @Override
  public void run() {
    // The lock is held for the whole loop; null entries are skipped.
    synchronized (loginManager.listeners) {
      for (IAccountListener listener : loginManager.listeners) {
        if (listener != null) {
          listener.onStatusChanged(this.loggedIn);
        }
      }
    }
  }

}
