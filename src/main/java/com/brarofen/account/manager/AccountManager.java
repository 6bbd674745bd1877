/*
 * AccountApi with a registry. Each manager built puts itself in a static map under a key made from
 * the map's size. open passes that key with the params to AccountActivity, so the screens can look
 * the manager up with get. createInstance and getInstance hold the one app-wide manager.
 */
package com.brarofen.account.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brarofen.account.AccountParams;
import com.brarofen.account.activities.AccountActivity;
import com.brarofen.account.api.AccountApi;
import com.brarofen.account.login.LoginManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The module's entry: the account API, and the account screens opened on it. Each manager is
 * registered under a key, which the screens get with their params to find it again.
 */
public class AccountManager extends AccountApi {

  /**
   * Guarded by its own monitor; managers are never removed, so keys stay unique and count up from
   * account_manager_0.
   */
  private static final Map<String, AccountManager> MANAGERS = new HashMap<String, AccountManager>();
  /**
   * Set by createInstance, and null before it runs.
   */
  private static AccountManager instance;

  private final String key;

  public AccountManager(Context context) {
    super(context);
    synchronized (MANAGERS) {
      // The size is read under the lock, so two managers built at once can't share a key: the
      // first gets account_manager_0, the next account_manager_1.
      key = "account_manager_" + MANAGERS.size();
      MANAGERS.put(key, this);
    }
  }

  /**
   * Makes the app's manager; AccountInitializer.init calls it.
   */
  public static void createInstance(Context context) {
    // Each call registers another manager; getInstance returns the latest one.
    instance = new AccountManager(context);
  }

  public static AccountManager getInstance() {
    return instance;
  }

  public static AccountManager get(String key) {
    synchronized (MANAGERS) {
      // Null for a key never registered.
      return MANAGERS.get(key);
    }
  }

  /**
   * Opens the account screens at the params' page: the login page unless another is set.
   */
  public void open(Context context, AccountParams params) {
    Intent intent = new Intent(context, AccountActivity.class)
        .putExtra("account.intent.extra.ACCOUNT_PARAMS", params)
        .putExtra("account.intent.extra.ACCOUNT_MANAGER_KEY", key);
    // Starting an activity from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * Takes the results of the sign-in platforms' screens.
   */
  public LoginManager getActivityResultHandler() {
    // Its onActivityResult routes platform results to the Weibo and QQ SDKs.
    return loginManager;
  }
}
