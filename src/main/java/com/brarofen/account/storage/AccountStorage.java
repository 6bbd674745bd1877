/*
 * Keeps at most one signed-in account in AccountManager. getAccount takes the first account of the
 * type, and save compares it with the given name to update the token, replace the account or add a
 * new one.
 */
package com.brarofen.account.storage;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * The signed-in account in the system's accounts (Settings > Accounts), under the module's account
 * type with the auth cookie as its token; AccountAuthenticatorService declares the type.
 */
public class AccountStorage {

  static final String ACCOUNT_TYPE = "com.brarofen.account";

  private final AccountManager manager;

  public AccountStorage(Context context) {
    manager = AccountManager.get(context);
  }

  /**
   * With several accounts of the type, only the first one returned counts as signed in; with none
   * this gives null.
   */
  public Account getAccount() {
    Account[] accounts = manager.getAccountsByType(ACCOUNT_TYPE);
    return accounts.length == 0 ? null : accounts[0];
  }

  /**
   * Stores who is signed in: a new name takes the old account's place once that is removed, and
   * an empty one (signed out) only removes it.
   */
  @SuppressWarnings("deprecation")
  public void save(String name, String token) {
    Account account = getAccount();
    // Same name: only the token is set, even when the new token is empty.
    if (account != null && account.name.equals(name)) {
      updateAccount(name, token);
    } else if (account != null) {
      // Removal is asynchronous, so the name and token travel with the callback instead of being
      // added here; the null handler means the callback runs on the main thread.
      manager.removeAccount(account, new AccountResultCallback(this, name, token), null);
    } else if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(token)) {
      // With no current account, an empty name or an empty token adds nothing.
      addAccount(name, token);
    }
  }

  void updateAccount(String name, String token) {
    manager.setAuthToken(getAccount(), ACCOUNT_TYPE, token);
  }

  void addAccount(String name, String token) {
    Account account = new Account(name, ACCOUNT_TYPE);
    // No password and no user data are stored; the token set next is the only credential the
    // account carries.
    manager.addAccountExplicitly(account, null, null);
    manager.setAuthToken(account, ACCOUNT_TYPE, token);
  }
}
