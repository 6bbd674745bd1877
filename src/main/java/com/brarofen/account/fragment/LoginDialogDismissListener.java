/*
 * Dismisses the clicked dialog and does nothing else.
 */
package com.brarofen.account.fragment;

import android.content.DialogInterface;

class LoginDialogDismissListener implements DialogInterface.OnClickListener {

  final AccountLoginFragment loginFragment;

  LoginDialogDismissListener(AccountLoginFragment fragment) {
    this.loginFragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

    // A null dialog is tolerated and simply ignored.
    if (dialog != null) {
      dialog.dismiss();
    }
  }

}
