/*
 * Dismisses the clicked dialog and leaves the referenced profile fragment exactly as it is.
 */
package com.brarofen.account.fragment;

import android.content.DialogInterface;

class ModifyProfileDismissDialogListener implements DialogInterface.OnClickListener {

  final AccountModifyProfileFragment profileFragment;

  ModifyProfileDismissDialogListener(AccountModifyProfileFragment profileFragment) {
    this.profileFragment = profileFragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

    dialog.dismiss();
  }
}
