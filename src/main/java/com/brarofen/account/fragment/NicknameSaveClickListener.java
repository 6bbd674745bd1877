/*
 * Validates and saves the nickname typed in the profile fragment. A blank entry shows a warning
 * dialog, and an unchanged name simply finishes the activity. A new name shows progress and runs a
 * NicknameUpdateRequest on a new thread, which reports to the fragment's actionCallback.
 */
package com.brarofen.account.fragment;

import android.text.TextUtils;
import android.view.View;

import com.brarofen.account.AccountSession;
import com.brarofen.account.R;
import com.brarofen.account.task.NicknameUpdateRequest;
import com.brarofen.account.ui.DialogHelper;

class NicknameSaveClickListener implements View.OnClickListener {

  final AccountModifyProfileFragment profileFragment;

  NicknameSaveClickListener(AccountModifyProfileFragment fragment) {
    this.profileFragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // The input is trimmed, so an entry of only spaces counts as empty.
    String nickname = profileFragment.nicknameInput.getText().toString().trim();
    if (TextUtils.isEmpty(nickname)) {
      DialogHelper.createConfirmDialog(profileFragment.getActivity(),
          profileFragment.getString(R.string.account_sdk_nick_empty),
          profileFragment.getString(R.string.account_sdk_complete_failure),
          new NicknameEmptyDialogListener(this)).show();
      return;
    }

    // Only a name that differs from the session nickname causes a network request.
    if (!AccountSession.getNickname().equals(nickname)) {
      profileFragment.showProgress(profileFragment.getString(R.string.account_sdk_complete_waiting));
      new Thread(new NicknameUpdateRequest(nickname,
          "complete_profile_tag", profileFragment.actionCallback,
          profileFragment.accountApi)).start();
    } else {
      profileFragment.getActivity().finish();
    }
  }

}
