/*
 * A bound service that the system binds to reach the module's authenticator; it holds no state of
 * its own.
 */
package com.brarofen.account.storage;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Declares the module's account type to the system (res/xml/account_authenticator.xml), which
 * lets AccountStorage add accounts of it.
 */
public class AccountAuthenticatorService extends Service {

  @Override
  public IBinder onBind(Intent intent) {
    // Each bind builds a fresh authenticator and returns the framework binder it wraps.
    return new AccountAuthenticator(this).getIBinder();
  }
}
