/*
 * Closes the empty-nickname warning dialog; the caller has already abandoned the save before this
 * dialog appears.
 */
package com.brarofen.account.fragment;

import android.content.DialogInterface;

class NicknameEmptyDialogListener implements DialogInterface.OnClickListener {

  final NicknameSaveClickListener nicknameListener;

  NicknameEmptyDialogListener(NicknameSaveClickListener nicknameListener) {
    this.nicknameListener = nicknameListener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
