/*
 * Receives the outcome of an avatar upload for the profile fragment. On success it closes the
 * progress dialog, shows a toast, refreshes the profile, shows the new bitmap, broadcasts
 * MODIFY_SUCCESS and calls finishCallback. On error it closes the dialog and shows a message.
 */
package com.brarofen.account.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.Toast;

import com.brarofen.account.R;
import com.brarofen.account.ui.ImageCallback;

class AvatarUploadCallback implements ImageCallback {

  final AccountModifyProfileFragment profileFragment;

  AvatarUploadCallback(AccountModifyProfileFragment fragment) {
    this.profileFragment = fragment;
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onImageLoaded(Bitmap bitmap) {
    // Both callbacks stop early once the fragment has no activity or is detached, because toasts,
    // strings and views all need a live activity.
    if (profileFragment.getActivity() == null || !profileFragment.isAdded()) {
      return;
    }

    if (profileFragment.progressDialog != null) {
      profileFragment.progressDialog.dismiss();
    }

    Toast.makeText(profileFragment.getActivity(),
        R.string.account_sdk_avatar_upload_success, Toast.LENGTH_SHORT)
        .show();
    // The profile is refreshed even when no bitmap comes back; only the avatar view update depends
    // on the bitmap.
    profileFragment.refreshProfile();
    if (bitmap != null) {
      profileFragment.avatarView.setBackgroundDrawable(new BitmapDrawable(profileFragment
          .getResources(), bitmap));
    }
    // The broadcast is sent through the activity, so it is skipped if the activity is gone.
    if (profileFragment.getActivity() != null) {
      final Intent intent = new Intent("account.intent.action.MODIFY_SUCCESS");
      profileFragment.getActivity().sendBroadcast(intent);
    }
    if (profileFragment.finishCallback != null) {
      profileFragment.finishCallback.onDone();
    }
  }

  @Override
  public void onImageError(String message) {
    if (profileFragment.getActivity() == null || !profileFragment.isAdded()) {
      return;
    }

    if (profileFragment.progressDialog != null) {
      profileFragment.progressDialog.dismiss();
    }

    // A null or empty message falls back to the generic upload-failed string.
    if (TextUtils.isEmpty(message)) {
      message = profileFragment.getActivity().getString(
          R.string.account_sdk_avatar_upload_failed);
    }
    Toast.makeText(profileFragment.getActivity(),
        message, Toast.LENGTH_SHORT).show();
  }

}
