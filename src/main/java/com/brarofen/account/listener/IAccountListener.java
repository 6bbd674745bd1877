/*
 * LoginManager's notifiers call these on the main thread, one listener after another.
 */
package com.brarofen.account.listener;

import com.brarofen.account.dto.AccountBean;
import com.brarofen.account.dto.WandouResponse;

/**
 * Told of every change of the signed-in account, whichever screen or call made it.
 */
public interface IAccountListener {

  /**
   * Tells onLogin whether the account signed in or was just registered.
   */
  enum LoginType {
    LOGIN, REGISTER
  }

  void onLogin(AccountBean account, LoginType type);

  void onAccountChanged(AccountBean account);

  /**
   * True once signed in, false once signed out.
   */
  void onStatusChanged(boolean loggedIn);

  void onError(WandouResponse response);
}
