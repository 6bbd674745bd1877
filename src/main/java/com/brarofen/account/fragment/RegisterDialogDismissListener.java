/*
 * Dismisses the clicked dialog without touching the register fragment it holds.
 */
package com.brarofen.account.fragment;

import android.content.DialogInterface;

class RegisterDialogDismissListener implements DialogInterface.OnClickListener {

  final AccountRegisterFragment registerFragment;

  RegisterDialogDismissListener(AccountRegisterFragment fragment) {
    this.registerFragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

}
