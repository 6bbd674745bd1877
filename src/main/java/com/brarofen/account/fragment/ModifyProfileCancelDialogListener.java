/*
 * Closes the dialog it is attached to and leaves the profile fragment it holds untouched.
 */
package com.brarofen.account.fragment;

import android.content.DialogInterface;

class ModifyProfileCancelDialogListener implements DialogInterface.OnClickListener {

  final AccountModifyProfileFragment profileFragment;

  ModifyProfileCancelDialogListener(AccountModifyProfileFragment fragment) {
    this.profileFragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

}
