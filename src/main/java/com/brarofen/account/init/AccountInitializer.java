/*
 * Runs the module's setup in order: environment, then saved session, then the app's manager.
 */
package com.brarofen.account.init;

import android.content.Context;

import com.brarofen.account.AccountParams;
import com.brarofen.account.AccountSession;
import com.brarofen.account.core.AccountEnvironment;
import com.brarofen.account.manager.AccountManager;

/**
 * Sets the module up once the app starts: its context, the saved session and the manager.
 */
public class AccountInitializer {

  /**
   * type is who hosts the module; SDK, the module inside this app, is the only one.
   */
  public static void init(Context context, AccountParams.Type type) {
    AccountEnvironment.init(context);
    // LoginManager's constructor reads the saved auth token from AccountSession, so the session is
    // set up before the manager is created.
    AccountSession.init(context);
    AccountManager.createInstance(context);
  }
}
