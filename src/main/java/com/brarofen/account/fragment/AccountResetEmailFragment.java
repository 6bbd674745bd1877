/*
 * Comes after the forgot-password page has sent a reset mail to the address under USER_NAME. A
 * 60-second countdown starts as the view is made and is cancelled when the view is destroyed; it
 * keeps the resend button disabled, and resetResendButton enables it again. A resend sends the
 * same EmailCodeRequest with SEND_TAG, and its success changes nothing on the page. Errors show a
 * dialog with this page's dismiss listener.
 */
package com.brarofen.account.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarofen.account.R;
import com.brarofen.account.dto.AccountBean;
import com.brarofen.account.dto.WandouResponse;
import com.brarofen.account.task.EmailCodeRequest;
import com.brarofen.base.utils.ThreadPool;

/**
 * Reset by e-mail: the reset mail has gone out; it may be sent again once a countdown has run, the
 * mailbox opened in the browser, or the login page opened again with the address.
 */
public class AccountResetEmailFragment extends AccountBaseFragment {

  /**
   * The e-mail address the mail went to.
   */
  String email;
  View openBrowserLink;
  View reloginButton;
  TextView resendButton;
  /**
   * Held so that onDestroyView can stop it together with the view.
   */
  CountDownTimer resendTimer;

  public static AccountResetEmailFragment newInstance(Bundle args) {
    AccountResetEmailFragment fragment = new AccountResetEmailFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.account_sdk_reset_email, container, false);
    email = extras.getString(AccountForgetPasswordFragment.USER_NAME);
    resendButton = (TextView) view.findViewById(R.id.account_reset_email_resend);
    openBrowserLink = view.findViewById(R.id.account_reset_email_open);
    reloginButton = view.findViewById(R.id.account_reset_email_relogin);
    resendButton.setOnClickListener(new ResendActivationClickListener(this));
    openBrowserLink.setOnClickListener(new OpenBrowserClickListener(this));
    reloginButton.setOnClickListener(new ReloginClickListener(this));
    // The forgot-password page has just sent the mail.
    startResendCountdown();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (resendTimer != null) {
      resendTimer.cancel();
      // Cleared so that a later check finds no timer.
      resendTimer = null;
    }
  }

  /**
   * The web mail of the address's domain.
   */
  String getBrowserUrl() {
    return "http://mail." + email.substring(email.indexOf('@') + 1);
  }

  void startResendCountdown() {
    resendButton.setEnabled(false);
    // 60000 ms in 1000 ms ticks, which makes 60 ticks.
    resendTimer = new ResendCountDownTimer(this, 60000, 1000).start();
  }

  void resendActivationEmail() {
    // No countdown is started here; this method only sends the request.
    ThreadPool.execute(new EmailCodeRequest(email, "reset",
        AccountForgetPasswordFragment.SEND_TAG, actionCallback, accountApi));
  }

  void resetResendButton() {
    resendButton.setText(R.string.account_sdk_verification_email_resend_complete);
    resendButton.setEnabled(true);
  }

  /**
   * The mail went out again; the page stays.
   */
  @Override
  void handleSuccess(AccountBean bean, String tag) {
  }

  @Override
  void handleError(WandouResponse response) {
    showError(response, new ResetEmailDismissListener(this));
  }
}
