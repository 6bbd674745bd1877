/*
 * Reacts to a platform bind started from the profile screen, sharing progressDialog and
 * currentPlatform with the fragment. On success it closes the dialog and, for Sina, QQ or Renren,
 * applies that platform's avatar. On failure it reports every error except a user cancel.
 */
package com.brarofen.account.fragment;

import android.app.ProgressDialog;

import com.brarofen.account.R;
import com.brarofen.account.dto.AccountBean;
import com.brarofen.account.dto.AccountError;
import com.brarofen.account.dto.Platform;
import com.brarofen.account.dto.WandouResponse;
import com.brarofen.account.listener.BindCallback;

class ProfileBindCallback implements BindCallback {

  final AccountModifyProfileFragment profileFragment;

  ProfileBindCallback(AccountModifyProfileFragment fragment) {
    this.profileFragment = fragment;
  }

  @Override
  public void onBindSuccess(AccountBean account) {
    if (profileFragment.progressDialog != null) {
      profileFragment.progressDialog.dismiss();
    }

    // For any other platform, or a null currentPlatform, the bind completes without changing the
    // avatar.
    if (profileFragment.currentPlatform == Platform.SINA
        || profileFragment.currentPlatform == Platform.QQ
        || profileFragment.currentPlatform == Platform.RENREN) {
      profileFragment.usePlatformAvatar(profileFragment.currentPlatform.getPlatform().toLowerCase());
    }
  }

  @Override
  public void onBindFailed(WandouResponse result) {
    if (profileFragment.progressDialog != null) {
      profileFragment.progressDialog.dismiss();
    }

    // A cancelled bind is not reported to the user
    if (result.getError() != AccountError.CANCELLED.getError()) {
      profileFragment.showBindFailure(profileFragment.getString(R.string.account_sdk_bind_failure), result);
    }
  }

  @Override
  public void onBindStart() {
    // Only a Sina bind shows a waiting dialog; for other platforms the start is not shown.
    if (profileFragment.currentPlatform == Platform.SINA) {
      // Any earlier dialog is closed first so that the new one replaces it.
      if (profileFragment.progressDialog != null) {
        profileFragment.progressDialog.dismiss();
      }
      profileFragment.progressDialog = ProgressDialog.show(
          profileFragment.getActivity(),
          "",
          profileFragment.getString(R.string.account_sdk_bind_waiting));
      profileFragment.progressDialog.show();
    }
  }
}
