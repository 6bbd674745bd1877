/*
 * Loads an avatar bitmap off the main thread through the fragment's accountApi, then sets it as
 * the avatar view's background on the UI thread. The fragment is held only through a
 * WeakReference, so a pending task does not keep it alive.
 */
package com.brarofen.account.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

class AvatarLoadTask extends AsyncTask<Void, Integer, Bitmap> {

  private String avatarUrl;
  private WeakReference<AccountModifyProfileFragment> fragmentRef;

  public AvatarLoadTask(String avatarUrl, AccountModifyProfileFragment fragment) {
    this.avatarUrl = avatarUrl;
    this.fragmentRef = new WeakReference<AccountModifyProfileFragment>(fragment);
  }

  @Override
  protected Bitmap doInBackground(Void... params) {
    // If the fragment has already been collected, nothing is loaded and null is returned.
    AccountModifyProfileFragment profileFragment = fragmentRef.get();
    if (profileFragment == null) {
      return null;
    }

    Bitmap bitmap = null;
    if (profileFragment.accountApi != null) {
      bitmap = profileFragment.accountApi.loadAvatar(avatarUrl);
    }

    return bitmap;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void onPostExecute(Bitmap result) {
    AccountModifyProfileFragment profileFragment = fragmentRef.get();
    // The isAdded check keeps views and resources from being touched after the fragment has
    // detached.
    if (profileFragment == null || !profileFragment.isAdded()) {
      return;
    }

    // A null result, whether from a failed load or a missing accountApi, leaves the current avatar
    // unchanged.
    if (result != null) {
      profileFragment.avatarView.setBackgroundDrawable(new BitmapDrawable(profileFragment.getResources(), result));
    }
  }
}
