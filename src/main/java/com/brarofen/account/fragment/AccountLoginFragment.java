/*
 * Signs in with an account name (an e-mail address or a phone number) and a password. A failure
 * leads to a security verification, an offer to register, or an error dialog. Click listeners made
 * in onCreateView call back into submitLogin, showForgotPassword, openEmailRegister and the other
 * methods. submitLogin checks the input on the UI thread and then runs a LoginTask on the thread
 * pool; the result comes back through actionCallback to handleSuccess or handleError. Every page
 * opened from here replaces this one in account_fragment_layout and is added to the back stack
 * under "login", so Back returns here.
 */
package com.brarofen.account.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brarofen.account.AccountSession;
import com.brarofen.account.R;
import com.brarofen.account.dto.AccountBean;
import com.brarofen.account.dto.AccountError;
import com.brarofen.account.dto.AccountVerificationGroup;
import com.brarofen.account.dto.Platform;
import com.brarofen.account.dto.WandouResponse;
import com.brarofen.account.task.LoginTask;
import com.brarofen.account.ui.AccountUtils;
import com.brarofen.account.ui.DialogHelper;
import com.brarofen.base.utils.ThreadPool;

/**
 * Log in with an e-mail address or phone number and a password, or through Weibo or WeChat.
 */
public class AccountLoginFragment extends AccountBaseFragment {

  EditText emailInput;
  EditText passwordInput;
  CheckBox rememberCheck;
  View clearButton;
  Platform platform;
  ViewCallback viewCallback;

  public static AccountLoginFragment newInstance(Bundle args) {
    AccountLoginFragment fragment = new AccountLoginFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.account_sdk_login, container, false);
    emailInput = (EditText) view.findViewById(R.id.account_login_email);
    passwordInput = (EditText) view.findViewById(R.id.account_login_password);
    rememberCheck = (CheckBox) view.findViewById(R.id.account_login_remember);
    clearButton = view.findViewById(R.id.account_login_clear);
    clearButton.setOnClickListener(new ClearInputClickListener(this));
    view.findViewById(R.id.account_login_submit).setOnClickListener(new LoginSubmitListener(this));
    view.findViewById(R.id.account_login_forgot)
        .setOnClickListener(new LoginForgotPasswordListener(this));
    view.findViewById(R.id.account_login_terms)
        .setOnClickListener(new TermsLinkClickListener(this));
    view.findViewById(R.id.account_login_sina).setOnClickListener(new SinaLoginClickListener(this));
    view.findViewById(R.id.account_login_wechat)
        .setOnClickListener(new WechatLoginClickListener(this));
    // The account asked for, else the one the user asked to be remembered.
    String account = accountParams.getAccount();
    emailInput.setText(TextUtils.isEmpty(account) ? AccountSession.getRememberedAccount() : account);
    // The clear button is shown only when the field starts out with text.
    clearButton.setVisibility(emailInput.length() > 0 ? View.VISIBLE : View.GONE);
    return view;
  }

  /**
   * Refuses an account name that is neither an e-mail address nor a phone number, or an empty
   * password, before anything is sent.
   */
  void submitLogin() {
    // The account is trimmed for both the check and the request, but the password is sent
    // untrimmed, so its spaces count.
    String account = emailInput.getText().toString().trim();
    // The method returns at the first bad field, so only one error is shown at a time.
    if (!AccountUtils.isValidAccount(account)) {
      emailInput.setError(getString(R.string.account_sdk_login_account_invalid));
      return;
    }
    if (TextUtils.isEmpty(passwordInput.getText())) {
      passwordInput.setError(getString(R.string.account_sdk_password_empty));
      return;
    }
    showProgress(getString(R.string.account_sdk_netop_logging_in));
    // "login" is the tag handed back with the result.
    ThreadPool.execute(new LoginTask("login", account, passwordInput.getText().toString(),
        actionCallback, accountApi));
  }

  @Override
  void handleSuccess(AccountBean bean, String tag) {
    // Runs before super.handleSuccess. An unchecked box stores an empty string, which leaves the
    // next login page to fall back to an empty remembered account.
    AccountSession.setRememberedAccount(
        rememberCheck.isChecked() ? emailInput.getText().toString().trim() : "");
    super.handleSuccess(bean, tag);
  }

  /**
   * An e-mail the server doesn't know may be registered on the spot, where the params allow it.
   */
  @Override
  void handleError(WandouResponse response) {
    // The answer can arrive after the fragment has left its activity, and every branch below needs
    // an activity.
    if (getActivity() == null) {
      return;
    }
    String email = emailInput.getText().toString().trim();
    // A verification group in the response comes before any error code, and only the first group
    // is used.
    if (response.getVerificationGroups() != null && response.getVerificationGroups().length > 0) {
      showVerification(response.getVerificationGroups()[0]);
    } else if (response.getError() == AccountError.ACCOUNT_NOT_FOUND.getError()
        && accountParams.isShowRegister() && AccountUtils.isEmailValid(email)) {
      // The offer needs all three: the not-found error, params that allow registration, and input
      // that is a valid e-mail. A phone number therefore gets the plain error dialog.
      DialogHelper.createTwoButtonDialog(getActivity(),
          getString(R.string.account_sdk_register_with_email, email),
          getString(R.string.account_sdk_login_failure), getString(R.string.account_sdk_register),
          new LoginEmailRegisterListener(this), new LoginCancelDialogListener(this)).show();
    } else {
      DialogHelper.createConfirmDialog(getActivity(), errorMessage(response),
          getString(R.string.account_sdk_login_failure), new LoginDialogDismissListener(this))
          .show();
    }
  }

  void openEmailRegister() {
    // Registration opens with the shared arguments only; the typed text is not added to them.
    getFragmentManager().beginTransaction()
        .replace(R.id.account_fragment_layout, AccountRegisterFragment.newInstance(nextArguments()),
            "register")
        .addToBackStack("login").commit();
  }

  /**
   * The forgot-password page, with the account typed here.
   */
  void showForgotPassword() {
    Bundle args = nextArguments();
    // The trimmed input goes under USER_NAME, which the forgot-password page puts into its field.
    args.putString(AccountForgetPasswordFragment.USER_NAME,
        emailInput.getText().toString().trim());
    getFragmentManager().beginTransaction()
        .replace(R.id.account_fragment_layout, AccountForgetPasswordFragment.newInstance(args),
            "forget")
        .addToBackStack("login").commit();
  }

  /**
   * The security verification the server asks for before it signs the user in.
   */
  private void showVerification(AccountVerificationGroup group) {
    // The group goes into the container's arguments, and the choose page later reads it from its
    // extras as JSON under GROUP.
    getFragmentManager().beginTransaction()
        .replace(R.id.account_fragment_layout,
            AccountVerificationFragmentContainer.newInstance(nextArguments(), group),
            "verification")
        .addToBackStack("login").commit();
  }
}
