/*
 * Opens a list dialog of avatar sources on a click; the chosen index goes to
 * AvatarSourceDialogListener, which gets the same profile fragment.
 */
package com.brarofen.account.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.brarofen.account.R;

/**
 * Offers the avatar's sources: camera, gallery, or a platform's avatar.
 */
class AvatarClickListener implements View.OnClickListener {

  final AccountModifyProfileFragment profileFragment;

  AvatarClickListener(AccountModifyProfileFragment fragment) {
    this.profileFragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // The dialog is built on the fragment's activity at click time.
    new AlertDialog.Builder(profileFragment.getActivity())
        .setItems(R.array.account_sdk_avatar_sources,
            new AvatarSourceDialogListener(profileFragment))
        .show();
  }
}
