/*
 * Calls saveProfile on the profile fragment for any click on its view, with no validation of its
 * own.
 */
package com.brarofen.account.fragment;

import android.view.View;

class ModifyProfileSaveClickListener implements View.OnClickListener {

  final AccountModifyProfileFragment profileFragment;

  ModifyProfileSaveClickListener(AccountModifyProfileFragment fragment) {
    this.profileFragment = fragment;
  }

  @Override
  public void onClick(View v) {

    profileFragment.saveProfile();
  }

}
