/*
 * Switches from login to email registration and carries over the typed email. It does this by
 * storing the email and the EMAIL_REGISTER page in the fragment's accountParams before calling
 * openEmailRegister.
 */
package com.brarofen.account.fragment;

import android.content.DialogInterface;

import com.brarofen.account.AccountParams;
import com.brarofen.account.AccountParams.Page;

class LoginEmailRegisterListener implements DialogInterface.OnClickListener {

  final AccountLoginFragment loginFragment;

  LoginEmailRegisterListener(AccountLoginFragment fragment) {
    this.loginFragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

    // Params with the source "unknown" are created when none exist, so the setters below never hit
    // null.
    if (loginFragment.accountParams == null) {
      loginFragment.accountParams = new AccountParams("unknown");
    }

    loginFragment.accountParams.setEmail(loginFragment.emailInput.getText().toString());
    loginFragment.accountParams.setPage(Page.EMAIL_REGISTER);
    loginFragment.openEmailRegister();
  }

}
