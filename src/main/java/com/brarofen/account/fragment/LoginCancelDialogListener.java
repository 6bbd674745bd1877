/*
 * Closes the dialog it is attached to without changing anything in the login fragment.
 */
package com.brarofen.account.fragment;

import android.content.DialogInterface;

class LoginCancelDialogListener implements DialogInterface.OnClickListener {

  final AccountLoginFragment loginFragment;

  LoginCancelDialogListener(AccountLoginFragment fragment) {
    this.loginFragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

}
