/*
 * Submits registration when the captcha dialog is confirmed. The typed captcha comes from the
 * dialog, and the email and password come from the register fragment. The call it makes depends on
 * captchaRequired, and both calls report to actionCallback, after which a fresh "submitting"
 * progress dialog is shown.
 */
package com.brarofen.account.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.brarofen.account.R;
import com.brarofen.account.widget.BaseAlertDialog;

class CaptchaDialogConfirmListener implements DialogInterface.OnClickListener {

  final AccountRegisterFragment registerFragment;

  CaptchaDialogConfirmListener(AccountRegisterFragment fragment) {
    this.registerFragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

    // The dialog must be a BaseAlertDialog that contains account_captcha_edit; otherwise either
    // the cast or the getText call throws.
    BaseAlertDialog captchaDialog = (BaseAlertDialog) dialog;
    EditText captchaEdit = (EditText) captchaDialog.findViewById(R.id.account_captcha_edit);
    String captcha = captchaEdit.getText().toString();

    // When the flag is false, register is sent the password along with the captcha. When it is
    // true, registerWithCaptcha is sent no password and the REGISTER_TAG tag.
    if (!registerFragment.captchaRequired) {
      registerFragment.accountApi.register(
          registerFragment.emailInput.getText().toString(),
          registerFragment.passwordInput.getText().toString(),
          captcha,
          registerFragment.accountParams.getSource(),
          registerFragment.actionCallback);
    } else {
      registerFragment.accountApi.registerWithCaptcha(
          registerFragment.emailInput.getText().toString(),
          registerFragment.accountParams.getSource(),
          captcha,
          "REGISTER_TAG",
          registerFragment.actionCallback);
    }

    // Any earlier progress dialog is closed first, so only one is ever on screen.
    if (registerFragment.progressDialog != null) {
      registerFragment.progressDialog.dismiss();
    }

    registerFragment.progressDialog = ProgressDialog.show(
        registerFragment.getActivity(),
        "",
        registerFragment.getActivity().getString(R.string.account_sdk_netop_submitting_register));
    registerFragment.progressDialog.show();
  }
}
