/*
 * Runs one verification step inside a parent fragment. The chosen AccountVerification arrives as
 * JSON in the arguments, so the parent must implement VerificationCallback. Opening the view
 * parses it, sets up the input for SMS or e-mail, and sends the code at once. sendVerification
 * disables resend and runs a 60-second countdown while a pool task asks the server to send the
 * code. Both the send and the confirm report back through handleSuccess and handleError. SEND_TAG
 * separates a finished send from a finished check, and errors are passed to the parent instead of
 * shown here.
 */
package com.brarofen.account.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarofen.account.R;
import com.brarofen.account.dto.AccountBean;
import com.brarofen.account.dto.AccountVerification;
import com.brarofen.account.dto.WandouResponse;
import com.brarofen.account.task.EmailCodeRequest;
import com.brarofen.account.task.SmsCodeRequest;
import com.brarofen.account.ui.DialogHelper;
import com.brarofen.base.utils.ThreadPool;
import com.google.gson.Gson;

/**
 * Check the verification chosen: an SMS code is typed in, an e-mail is confirmed by opening the
 * link in the mail. Either is sent as the page opens, and again from the resend view once its
 * countdown has run.
 */
public class AccountCheckVerificationFragment extends AccountBaseFragment {

  /**
   * The verification chosen, as JSON.
   */
  static final String VERIFICATION = "account.extra.VERIFICATION";

  /**
   * Parsed from the arguments in onCreateView. Its method and account are copied into the two
   * fields below.
   */
  AccountVerification verification;
  AccountVerification.AccountVerificationMethod verificationMethod;
  String verificationAccount;
  EditText codeInput;
  TextView resendView;
  /**
   * Null when no countdown is running. At most one exists at a time, because sendVerification
   * stops the old one first.
   */
  VerificationCountdownTimer countDownTimer;

  public static AccountCheckVerificationFragment newInstance(Bundle extras,
      AccountVerification verification) {
    // Copies the extras so the caller's bundle is unchanged, then adds the verification as JSON.
    Bundle args = new Bundle(extras);
    args.putString(VERIFICATION, new Gson().toJson(verification));
    AccountCheckVerificationFragment fragment = new AccountCheckVerificationFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.account_sdk_check_verification, container, false);
    // The arguments must hold the JSON written by newInstance, or this and the next lines fail.
    verification = new Gson().fromJson(extras.getString(VERIFICATION), AccountVerification.class);
    verificationMethod = verification.getMethod();
    verificationAccount = verification.getAccount();
    codeInput = (EditText) view.findViewById(R.id.account_check_code);
    resendView = (TextView) view.findViewById(R.id.account_check_resend);
    // Anything other than SMS is treated as e-mail.
    if (verificationMethod == AccountVerification.AccountVerificationMethod.SMS) {
      codeInput.setHint(getString(R.string.account_sdk_verification_tel_code_hint,
          verificationAccount));
    } else {
      // The mail's link confirms the address; there is no code to type.
      codeInput.setHint(getString(R.string.account_sdk_verification_email_link_hint,
          verificationAccount));
      codeInput.setEnabled(false);
    }
    resendView.setOnClickListener(new CheckVerificationResendClickListener(this));
    view.findViewById(R.id.account_check_confirm)
        .setOnClickListener(new VerificationConfirmClickListener(this));
    // The code or mail goes out as soon as the view is built, without a tap.
    sendVerification();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cancels the countdown, so its ticks don't reach views that no longer exist.
    stopCountDown();
  }

  /**
   * An SMS code must be typed before it is checked.
   */
  boolean validateInput() {
    // E-mail always passes, because its input is disabled and nothing is typed.
    if (verificationMethod == AccountVerification.AccountVerificationMethod.SMS
        && TextUtils.isEmpty(codeInput.getText().toString().trim())) {
      DialogHelper.createConfirmDialog(getActivity(),
          getString(R.string.account_sdk_verification_code_empty),
          getString(R.string.account_sdk_verification_failure),
          new CheckVerificationDismissListener(this)).show();
      return false;
    }
    return true;
  }

  /**
   * Sends the code or mail, and counts down until it may be sent again.
   */
  void sendVerification() {
    // Resend stays unclickable and grey until the countdown finishes.
    resendView.setClickable(false);
    resendView.setTextColor(getResources().getColor(android.R.color.darker_gray));
    // Cancels any running timer before starting a new one, so repeated sends never leave two
    // timers ticking.
    stopCountDown();
    // 60000 ms in 1000 ms steps gives sixty one-second ticks. The parent fragment is handed to the
    // timer.
    countDownTimer = new VerificationCountdownTimer(this, 60000, 1000, getParentFragment());
    countDownTimer.start();
    // Both requests carry SEND_TAG, so handleSuccess can tell a finished send from a confirm. The
    // SMS request sends an empty captcha and both use the type "verify".
    ThreadPool.execute(verificationMethod == AccountVerification.AccountVerificationMethod.SMS
        ? new SmsCodeRequest(verificationAccount, "verify", "",
            AccountForgetPasswordFragment.SEND_TAG, actionCallback, accountApi)
        : new EmailCodeRequest(verificationAccount, "verify",
            AccountForgetPasswordFragment.SEND_TAG, actionCallback, accountApi));
  }

  void stopCountDown() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  /**
   * A code sent needs nothing more; a confirmed one has signed the user in.
   */
  @Override
  void handleSuccess(AccountBean bean, String tag) {
    // A finished send only starts the wait. Any other tag means the check succeeded, so the base
    // class may end the flow.
    if (!AccountForgetPasswordFragment.SEND_TAG.equals(tag)) {
      super.handleSuccess(bean, tag);
    }
  }

  /**
   * Errors go to the parent with the verification that failed, instead of a dialog here. The
   * parent must implement VerificationCallback.
   */
  @Override
  void handleError(WandouResponse response) {
    ((VerificationCallback) getParentFragment())
        .onVerificationFailed(errorMessage(response), verification);
  }
}
