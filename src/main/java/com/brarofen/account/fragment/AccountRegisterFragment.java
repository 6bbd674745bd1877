/*
 * Registers an account by e-mail in two steps on one screen. Next checks the address and then
 * shows the password group. Submit checks the e-mail, the password and the terms box, then sends a
 * RegisterRequest on the thread pool. The listeners made in onCreateView call goNext,
 * confirmRegister and the other methods here. A failed registration shows a dialog that is given
 * the response, and showCaptchaDialog opens the captcha dialog with its own confirm and dismiss
 * listeners.
 */
package com.brarofen.account.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.brarofen.account.AccountErrorType;
import com.brarofen.account.R;
import com.brarofen.account.dto.Platform;
import com.brarofen.account.dto.WandouResponse;
import com.brarofen.account.task.RegisterRequest;
import com.brarofen.account.ui.AccountUtils;
import com.brarofen.account.ui.DialogHelper;
import com.brarofen.base.utils.ThreadPool;

/**
 * Register by e-mail: the address first, then a password and the terms; the server may ask for a
 * captcha. QQ sign-in is offered beside it.
 */
public class AccountRegisterFragment extends AccountBaseFragment {

  /**
   * Set for a registration without a password; the captcha then goes with the e-mail alone.
   */
  boolean captchaRequired;
  EditText emailInput;
  EditText passwordInput;
  View clearButton;
  View nextButton;
  View passwordGroup;
  CompoundButton agreementCheck;
  LoadingListener loadingListener;
  ViewCallback viewCallback;
  Platform platform;

  public static AccountRegisterFragment newInstance(Bundle args) {
    AccountRegisterFragment fragment = new AccountRegisterFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.account_sdk_register, container, false);
    emailInput = (EditText) view.findViewById(R.id.account_register_email);
    clearButton = view.findViewById(R.id.account_register_clear);
    nextButton = view.findViewById(R.id.account_register_next);
    passwordGroup = view.findViewById(R.id.account_register_password_group);
    passwordInput = (EditText) view.findViewById(R.id.account_register_password);
    agreementCheck = (CompoundButton) view.findViewById(R.id.account_register_agree);
    emailInput.addTextChangedListener(new RegisterInputWatcher(this));
    emailInput.setOnTouchListener(new RegisterTouchListener(this));
    clearButton.setOnClickListener(new RegisterClearClickListener(this));
    nextButton.setOnClickListener(new RegisterNextClickListener(this));
    passwordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
    agreementCheck.setOnCheckedChangeListener(new RegisterCheckChangeListener(this));
    view.findViewById(R.id.account_register_terms).setOnClickListener(new TermsClickListener(this));
    view.findViewById(R.id.account_register_submit)
        .setOnClickListener(new RegisterConfirmClickListener(this));
    view.findViewById(R.id.account_register_qq).setOnClickListener(new QqLoginClickListener(this));
    // Filled in from the params; nothing checks the address until Next or Submit.
    emailInput.setText(accountParams.getEmail());
    return view;
  }

  /**
   * Shows an empty or invalid e-mail on its field; nothing is sent for it.
   */
  private boolean checkEmail() {
    // The address is trimmed before the check. An empty address and a malformed one get different
    // messages.
    AccountErrorType error = AccountUtils.validateEmail(emailInput.getText().toString().trim());
    if (error != AccountErrorType.OK) {
      emailInput.setError(getString(error == AccountErrorType.EMAIL_EMPTY
          ? R.string.account_sdk_email_empty : R.string.account_sdk_email_invalid));
    }
    // True only for OK, so callers stop on any error.
    return error == AccountErrorType.OK;
  }

  /**
   * From the e-mail on to the password.
   */
  void goNext() {
    // A bad address keeps the password group hidden and Next shown.
    if (checkEmail()) {
      nextButton.setVisibility(View.GONE);
      passwordGroup.setVisibility(View.VISIBLE);
      passwordInput.requestFocus();
    }
  }

  /**
   * Checks the whole form, then registers.
   */
  void confirmRegister() {
    // The e-mail is checked again because the field can still be edited after Next.
    if (!checkEmail()) {
      return;
    }
    // The password is checked untrimmed, and performRegister sends the same untrimmed text.
    AccountErrorType error = AccountUtils.validatePassword(passwordInput.getText().toString());
    // Only the first failing check shows its error: the password before the terms box.
    if (error != AccountErrorType.OK) {
      passwordInput.setError(getString(error == AccountErrorType.PASSWORD_EMPTY
          ? R.string.account_sdk_password_empty : R.string.account_sdk_password_least_length));
    } else if (!agreementCheck.isChecked()) {
      agreementCheck.setError(getString(R.string.account_sdk_terms_required));
    } else {
      performRegister();
    }
  }

  void performRegister() {
    showProgress(getString(R.string.account_sdk_netop_submitting_register));
    // Sends the trimmed e-mail, the untrimmed password, the source from the params and the tag
    // "register".
    ThreadPool.execute(new RegisterRequest(emailInput.getText().toString().trim(),
        passwordInput.getText().toString(), "", accountParams.getSource(), "register",
        actionCallback, accountApi));
  }

  /**
   * The server's error, whose OK button asks for the captcha when the server wants one.
   */
  @Override
  void handleError(WandouResponse response) {
    // Skipped once the fragment has left its activity.
    if (getActivity() != null) {
      DialogHelper.createConfirmDialog(getActivity(), errorMessage(response),
          getString(R.string.account_sdk_register_failure),
          new RegisterErrorDialogListener(this, response)).show();
    }
  }

  void showCaptchaDialog() {
    // Confirm and dismiss each go to their own listener.
    DialogHelper.createCaptchaDialog(getActivity(), new CaptchaDialogConfirmListener(this),
        new RegisterDialogDismissListener(this)).show();
  }
}
