/*
 * Runnable that hands one AccountBean to each non-null listener in the login manager's listener
 * collection, holding that collection's monitor for the whole pass.
 */
package com.brarofen.account.login;

import com.brarofen.account.dto.AccountBean;
import com.brarofen.account.listener.IAccountListener;

class AccountChangeNotifier implements Runnable {

  final LoginManager loginManager;
  final AccountBean bean;

  AccountChangeNotifier(LoginManager loginManager, AccountBean bean) {
    this.loginManager = loginManager;
    this.bean = bean;
  }

  @Override
  public void run() {
    synchronized (loginManager.listeners) {
      for (IAccountListener listener : loginManager.listeners) {
        if (listener != null) {
          listener.onAccountChanged(this.bean);
        }
      }
    }
  }

}
