/*
 * Forwards a click on its view straight to AccountLoginFragment.submitLogin, with no checks of its
 * own.
 */
package com.brarofen.account.fragment;

import android.view.View;

class LoginSubmitListener implements android.view.View.OnClickListener {

  final AccountLoginFragment loginFragment;

  LoginSubmitListener(AccountLoginFragment fragment) {
    this.loginFragment = fragment;
  }

  @Override
  public void onClick(View v) {

    loginFragment.submitLogin();
  }

}
