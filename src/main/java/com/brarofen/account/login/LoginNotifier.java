/*
 * Runnable posted by LoginManager.notifyLoginListeners. Its run, on the main thread, passes the
 * account and whether it came from signing in or registering to each listener's onLogin.
 */
package com.brarofen.account.login;

import com.brarofen.account.dto.AccountBean;
import com.brarofen.account.listener.IAccountListener;

/**
 * Posted work that tells every registered listener about a login and its type.
 */
class LoginNotifier implements Runnable {

  final LoginManager loginManager;
  final AccountBean bean;
  /**
   * LOGIN or REGISTER, passed through unchanged.
   */
  final IAccountListener.LoginType loginType;

  LoginNotifier(LoginManager loginManager, AccountBean bean,
      IAccountListener.LoginType loginType) {
    this.loginManager = loginManager;
    this.bean = bean;
    this.loginType = loginType;
  }

  @Override
  public void run() {
    // Holds the listener collection's monitor for the whole loop, so code that syncs on it waits
    // until everyone is told.
    synchronized (loginManager.listeners) {
      for (IAccountListener listener : loginManager.listeners) {
        // Null entries are skipped, not removed.
        if (listener != null) {
          listener.onLogin(this.bean, this.loginType);
        }
      }
    }
  }

}
