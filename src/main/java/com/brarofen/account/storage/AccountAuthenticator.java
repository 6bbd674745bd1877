/*
 * Gives the system an authenticator for the module's account type that takes part in no flow the
 * system might start: every callback returns null, whatever account, option bundle or token type
 * it is handed. AccountAuthenticatorService hands out its binder, and AccountStorage works on the
 * accounts directly through AccountManager.
 */
package com.brarofen.account.storage;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

/**
 * The module's account type for the system: its accounts are only written by AccountStorage, and
 * their tokens are read from the system's cache, so nothing is asked of it.
 */
class AccountAuthenticator extends AbstractAccountAuthenticator {

  /**
   * The context goes only to the framework base class, which builds the binder that the service
   * returns.
   */
  AccountAuthenticator(Context context) {
    super(context);
  }

  /**
   * This and every callback below keep no state, so one instance can answer any number of calls.
   */
  @Override
  public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
    return null;
  }

  @Override
  public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
      String authTokenType, String[] requiredFeatures, Bundle options) {
    return null;
  }

  @Override
  public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
      Bundle options) {
    return null;
  }

  @Override
  public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
      String authTokenType, Bundle options) {
    return null;
  }

  @Override
  public String getAuthTokenLabel(String authTokenType) {
    return null;
  }

  @Override
  public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
      String authTokenType, Bundle options) {
    return null;
  }

  @Override
  public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account,
      String[] features) {
    return null;
  }
}
