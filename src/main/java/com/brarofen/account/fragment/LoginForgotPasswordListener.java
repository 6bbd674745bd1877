/*
 * Forwards a click on its view to the login fragment's showForgotPassword.
 */
package com.brarofen.account.fragment;

import android.view.View;

class LoginForgotPasswordListener implements View.OnClickListener {

  final AccountLoginFragment loginFragment;

  LoginForgotPasswordListener(AccountLoginFragment fragment) {
    this.loginFragment = fragment;
  }

  @Override
  public void onClick(View v) {

    loginFragment.showForgotPassword();
  }

}
