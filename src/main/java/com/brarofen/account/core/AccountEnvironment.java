/*
 * Holds one static application context for the account code, set by init and read by getContext.
 */
package com.brarofen.account.core;

import android.content.Context;

/**
 * This is a appContextHolder. It will cache the application context and use it in a static way.
 */
public class AccountEnvironment {

  /**
   * Null until init runs, so getContext returns null before then.
   */
  private static Context appContext;

  /**
   * Only the application context is stored, so the passed context itself is not held.
   */
  public static void init(Context context) {
    // The context passed in must be non-null.
    appContext = context.getApplicationContext();
  }

  public static Context getContext() {
    return appContext;
  }

}
