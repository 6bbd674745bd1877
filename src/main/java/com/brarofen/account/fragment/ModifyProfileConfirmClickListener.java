/*
 * Forwards any click on its view to the profile fragment's saveProfile, just as
 * ModifyProfileSaveClickListener does.
 */
package com.brarofen.account.fragment;

import android.view.View;

class ModifyProfileConfirmClickListener implements View.OnClickListener {

  final AccountModifyProfileFragment profileFragment;

  ModifyProfileConfirmClickListener(AccountModifyProfileFragment fragment) {
    this.profileFragment = fragment;
  }

  @Override
  public void onClick(View v) {

    profileFragment.saveProfile();
  }
}
