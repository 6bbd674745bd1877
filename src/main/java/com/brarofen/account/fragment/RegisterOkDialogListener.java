/*
 * Dismisses the confirmation dialog on click and leaves the register fragment it holds unchanged.
 */
package com.brarofen.account.fragment;

import android.content.DialogInterface;

class RegisterOkDialogListener implements DialogInterface.OnClickListener {

  final AccountRegisterFragment registerFragment;

  RegisterOkDialogListener(AccountRegisterFragment fragment) {
    this.registerFragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

    dialog.dismiss();
  }

}
