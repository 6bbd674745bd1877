/*
 * Routes a two-item avatar dialog to the profile fragment, where index 0 starts a photo capture
 * and index 1 opens the gallery.
 */
package com.brarofen.account.fragment;

import android.content.DialogInterface;

class AvatarActionDialogListener implements DialogInterface.OnClickListener {

  final AccountModifyProfileFragment profileFragment;

  AvatarActionDialogListener(AccountModifyProfileFragment fragment) {
    this.profileFragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

    // Any other index, such as a dialog button's negative constant, matches no case and does
    // nothing.
    switch (which) {
      case 0:
        profileFragment.takePhoto();
        break;
      case 1:
        profileFragment.chooseFromGallery();
        break;
    }
  }
}
