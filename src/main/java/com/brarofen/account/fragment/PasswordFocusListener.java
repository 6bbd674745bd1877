/*
 * Changes the register password field's hint with focus, showing the minimum-length hint while
 * focused and the normal password hint once focus leaves.
 */
package com.brarofen.account.fragment;

import android.view.View;

import com.brarofen.account.R;

class PasswordFocusListener implements View.OnFocusChangeListener {

  final AccountRegisterFragment registerFragment;

  PasswordFocusListener(AccountRegisterFragment fragment) {
    this.registerFragment = fragment;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {

    if (hasFocus) {
      registerFragment.passwordInput.setHint(R.string.account_sdk_password_least_length);
    } else {
      registerFragment.passwordInput.setHint(R.string.account_sdk_password_hint);
    }
  }

}
