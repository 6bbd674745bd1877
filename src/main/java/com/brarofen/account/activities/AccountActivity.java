/*
 * Hosts the account screens in a fragment activity that hands its lifecycle and input events to
 * ActivityHelper. Creation shows the account container, activity results are dispatched to the
 * helper, and a configuration change rebuilds the main layout. On destroy the helper is called
 * before super.onDestroy. To fragments that ask through StateProvider, the activity always reports
 * itself as neither editable nor valid.
 */
package com.brarofen.account.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Menu;

import com.brarofen.account.AccountParams;
import com.brarofen.account.constants.AccountParamConstants;
import com.brarofen.account.fragment.OnAccountFinishListener;
import com.brarofen.account.fragment.StateProvider;
import com.brarofen.account.ui.ActivityHelper;

public class AccountActivity extends FragmentActivity implements OnAccountFinishListener,
    StateProvider {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityHelper.showAccountContainer(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    ActivityHelper.dispatchActivityResult(this, requestCode, resultCode, data);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    ActivityHelper.initMainLayout(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The helper gets the first claim on every key press; only when it returns false does the
    // framework's default key handling run.
    return ActivityHelper.handleBackKey(this, keyCode, event)
        || super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    return true;
  };

  @Override
  public void onDestroy() {
    ActivityHelper.onActivityDestroy(this);
    super.onDestroy();
  }

  @Override
  public void onAccountFinish(Context context, AccountParamConstants.FinishType type,
      AccountParams params) {
    // The finish type and params are not looked at, so every finish type closes the activity the
    // same way.
    finish();
  }

  @Override
  public boolean isEditable() {
    return false;
  }

  @Override
  public boolean isValid() {
    return false;
  }

}
