/*
 * Closes a registration error dialog. If the stored response carries the NEED_CAPTCHA error code,
 * it first opens the captcha dialog so registration can be retried with a captcha.
 */
package com.brarofen.account.fragment;

import android.content.DialogInterface;

import com.brarofen.account.dto.AccountError;
import com.brarofen.account.dto.WandouResponse;

class RegisterErrorDialogListener implements DialogInterface.OnClickListener {

  final AccountRegisterFragment registerFragment;
  final WandouResponse response;

  RegisterErrorDialogListener(AccountRegisterFragment fragment, WandouResponse response) {
    this.registerFragment = fragment;
    this.response = response;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

    if (response.getError() == AccountError.NEED_CAPTCHA.getError()) {
      registerFragment.showCaptchaDialog();
    }

    dialog.dismiss();
  }

}
