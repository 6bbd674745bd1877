/*
 * Takes the SMS code and a new password for the phone number under USER_NAME and sends them in a
 * PasswordRequest; a success signs the user in through the base class. A resend asks for a new
 * code with SEND_TAG, so handleSuccess can tell that reply from the reset's own and does nothing
 * for it. A 60-second countdown starts with the view and is cancelled with it; it keeps resend
 * disabled, and resetResendButton enables it again. Progress is shown through showLoading, apart
 * from submitNewPassword.
 */
package com.brarofen.account.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarofen.account.R;
import com.brarofen.account.analytics.AnalyticsTracker;
import com.brarofen.account.dto.AccountBean;
import com.brarofen.account.dto.WandouResponse;
import com.brarofen.account.task.PasswordRequest;
import com.brarofen.account.task.SmsCodeRequest;
import com.brarofen.base.utils.ThreadPool;
import com.brarofen.logv3.model.packages.TaskEvent;

/**
 * Reset password by SMS: the code the phone got and a new password, which the server takes and
 * signs the user in with. The code may be sent again once a countdown has run.
 */
public class AccountResetPasswordFragment extends AccountBaseFragment {

  /**
   * The phone number (the account name the login page is filled in with).
   */
  String phone;
  /**
   * The SMS code: the one-time password the check below only wants present.
   */
  EditText codeInput;
  /**
   * The new password.
   */
  EditText newPasswordInput;
  View codeError;
  View newPasswordError;
  TextView resendButton;
  CountDownTimer resendTimer;
  View submitButton;
  View rememberLinkView;
  /**
   * The source reported with the reset's analytics event.
   */
  String resetSource;

  public static AccountResetPasswordFragment newInstance(Bundle args) {
    AccountResetPasswordFragment fragment = new AccountResetPasswordFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.account_sdk_reset_password, container, false);
    phone = extras.getString(AccountForgetPasswordFragment.USER_NAME);
    codeInput = (EditText) view.findViewById(R.id.account_reset_code);
    newPasswordInput = (EditText) view.findViewById(R.id.account_reset_password);
    codeError = view.findViewById(R.id.account_reset_code_error);
    newPasswordError = view.findViewById(R.id.account_reset_password_error);
    resendButton = (TextView) view.findViewById(R.id.account_reset_resend);
    submitButton = view.findViewById(R.id.account_reset_submit);
    rememberLinkView = view.findViewById(R.id.account_reset_remember);
    view.findViewById(R.id.account_reset_code_clear)
        .setOnClickListener(new ClearCodeClickListener(this));
    view.findViewById(R.id.account_reset_password_clear)
        .setOnClickListener(new ClearNewPasswordClickListener(this));
    resendButton.setOnClickListener(new ResetPasswordResendClickListener(this));
    submitButton.setOnClickListener(new ResetPasswordSubmitClickListener(this));
    rememberLinkView.setOnClickListener(new RememberPasswordClickListener(this));
    // The forgot-password page has just sent a code.
    startResendCountdown();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (resendTimer != null) {
      resendTimer.cancel();
      resendTimer = null;
    }
  }

  String getLogSource() {
    return resetSource;
  }

  void showLoading() {
    showProgress(getString(R.string.account_sdk_reset_waiting));
  }

  void submitNewPassword() {
    // Old error marks are hidden before each new try.
    codeError.setVisibility(View.GONE);
    newPasswordError.setVisibility(View.GONE);
    // Both inputs are trimmed, and the request goes out with the phone number, the new password,
    // the code and the tag "reset_password".
    ThreadPool.execute(new PasswordRequest(phone, newPasswordInput.getText().toString().trim(),
        codeInput.getText().toString().trim(), "reset_password", actionCallback, accountApi));
  }

  void startResendCountdown() {
    resendButton.setEnabled(false);
    // 60000 ms in 1000 ms ticks, which makes 60 ticks.
    resendTimer = new ResetPasswordCountDownTimer(this, 60000, 1000).start();
  }

  void resendVerificationCode() {
    // Same purpose and tag as the forgot-password page's first send, so the reply is handled as a
    // send.
    ThreadPool.execute(new SmsCodeRequest(phone, "reset", "",
        AccountForgetPasswordFragment.SEND_TAG, actionCallback, accountApi));
  }

  void resetResendButton() {
    resendButton.setText(R.string.account_sdk_verification_tel_resend_complete);
    resendButton.setEnabled(true);
  }

  /**
   * A code sent again needs nothing more; a reset password has signed the user in.
   */
  @Override
  void handleSuccess(AccountBean bean, String tag) {
    // Any tag other than SEND_TAG is the reset itself. It is logged as a success before the base
    // class handles the sign-in.
    if (!AccountForgetPasswordFragment.SEND_TAG.equals(tag)) {
      AnalyticsTracker.logTaskEvent(TaskEvent.Action.RESET, TaskEvent.Result.SUCCESS,
          getLogSource());
      super.handleSuccess(bean, tag);
    }
  }

  @Override
  void handleError(WandouResponse response) {
    // Errors from both the reset and a resend end up here.
    showError(response, new ResetPasswordDismissListener(this));
  }
}
