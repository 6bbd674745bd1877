/*
 * Handles a five-item avatar source dialog offering the camera, the gallery, or the avatar of a
 * linked Sina, QQ or Renren account. If a platform is already bound (its bind time is above zero),
 * its avatar is applied at once. Otherwise the platform is recorded in currentPlatform and a bind
 * is started, and the fragment's bindCallback later reads that field to apply the avatar.
 */
package com.brarofen.account.fragment;

import android.content.DialogInterface;

import com.brarofen.account.AccountSession;
import com.brarofen.account.dto.Platform;

class AvatarSourceDialogListener implements DialogInterface.OnClickListener {

  final AccountModifyProfileFragment profileFragment;

  AvatarSourceDialogListener(AccountModifyProfileFragment fragment) {
    this.profileFragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

    switch (which) {
      case 0:
        profileFragment.takePhoto();
        break;
      case 1:
        profileFragment.chooseFromGallery();
        break;
      case 2:
        if (AccountSession.getSinaBindTime() > 0) {
          // The platform name is lowercased before it is handed to usePlatformAvatar.
          profileFragment.usePlatformAvatar(Platform.SINA.getPlatform().toLowerCase());
        } else {
          // This must be set before bindPlatform is called, because the bind callback relies on it
          // to pick the avatar to apply.
          profileFragment.currentPlatform = Platform.SINA;
          // Each bind is started with the "chooseAvatar" tag and reports to the fragment's shared
          // bindCallback.
          profileFragment.accountApi.bindPlatform(
            Platform.SINA,
            profileFragment.getActivity(),
            profileFragment.bindCallback,
            "chooseAvatar");
        }
        break;
      case 3:
        if (AccountSession.getQqBindTime() > 0) {
          profileFragment.usePlatformAvatar(Platform.QQ.getPlatform().toLowerCase());
        } else {
          profileFragment.currentPlatform = Platform.QQ;
          profileFragment.accountApi.bindPlatform(
            Platform.QQ,
            profileFragment.getActivity(),
            profileFragment.bindCallback,
            "chooseAvatar");
        }
        break;
      case 4:
        if (AccountSession.getRenrenBindTime() > 0) {
          profileFragment.usePlatformAvatar(Platform.RENREN.getPlatform().toLowerCase());
        } else {
          profileFragment.currentPlatform = Platform.RENREN;
          profileFragment.accountApi.bindPlatform(
            Platform.RENREN,
            profileFragment.getActivity(),
            profileFragment.bindCallback,
            "chooseAvatar");
        }
        break;
    }

  }
}
