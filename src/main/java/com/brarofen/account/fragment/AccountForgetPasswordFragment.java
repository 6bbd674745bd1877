/*
 * Takes a phone number or an e-mail address and asks the server for a reset code by SMS or a reset
 * mail, then opens the matching reset page. submitUserName sends the request on the thread pool.
 * The request reports back through actionCallback, which ends in handleSuccess or handleError.
 * AccountUtils.isPhoneValid picks both the request and the next page: a valid number gets the SMS
 * request and the password page, and anything else gets the e-mail request and the mail page. The
 * field is filled in from USER_NAME in the extras.
 */
package com.brarofen.account.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarofen.account.R;
import com.brarofen.account.dto.AccountBean;
import com.brarofen.account.dto.WandouResponse;
import com.brarofen.account.task.EmailCodeRequest;
import com.brarofen.account.task.SmsCodeRequest;
import com.brarofen.account.ui.AccountUtils;
import com.brarofen.base.utils.ThreadPool;

/**
 * Forgot password: the account's phone number gets a code by SMS, its e-mail a reset mail; the
 * next page goes on from there.
 */
public class AccountForgetPasswordFragment extends AccountBaseFragment {

  /**
   * The phone number or e-mail the reset pages work on.
   */
  static final String USER_NAME = "account.extra.USER_NAME";
  /**
   * The tag of a request that sends a code or mail.
   */
  static final String SEND_TAG = "send_code";

  EditText userNameInput;
  TextView errorHintView;
  View nextButton;
  String userName;

  public static AccountForgetPasswordFragment newInstance(Bundle args) {
    AccountForgetPasswordFragment fragment = new AccountForgetPasswordFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.account_sdk_forget_password, container, false);
    userNameInput = (EditText) view.findViewById(R.id.account_forget_user_name);
    errorHintView = (TextView) view.findViewById(R.id.account_forget_error);
    nextButton = view.findViewById(R.id.account_forget_next);
    nextButton.setOnClickListener(new ForgetPasswordNextClickListener(this));
    view.findViewById(R.id.account_forget_clear)
        .setOnClickListener(new ForgetPasswordClearClickListener(this));
    // Filled in with the account the previous page passed under USER_NAME.
    userNameInput.setText(extras.getString(USER_NAME));
    return view;
  }

  void submitUserName(String input) {
    // The last error is hidden before a new request goes out.
    errorHintView.setVisibility(View.GONE);
    showProgress(getString(R.string.account_sdk_netop_sending));
    // "reset" is the purpose of the code. SEND_TAG is the tag the reset pages also use when they
    // send again, so their handleSuccess can tell a send from other results.
    ThreadPool.execute(AccountUtils.isPhoneValid(input)
        ? new SmsCodeRequest(input, "reset", "", SEND_TAG, actionCallback, accountApi)
        : new EmailCodeRequest(input, "reset", SEND_TAG, actionCallback, accountApi));
  }

  /**
   * The code or mail went out: on to the page that resets by it.
   */
  @Override
  void handleSuccess(AccountBean bean, String tag) {
    // Next is enabled again on both outcomes, so the user can try again.
    nextButton.setEnabled(true);
    // nextArguments carries the shared arguments on, and USER_NAME is added so the reset page
    // knows where the code or mail went.
    Bundle args = nextArguments();
    args.putString(USER_NAME, userName);
    Fragment page = AccountUtils.isPhoneValid(userName)
        ? AccountResetPasswordFragment.newInstance(args)
        : AccountResetEmailFragment.newInstance(args);
    // The page goes on the back stack under "forget", so Back returns here.
    getFragmentManager().beginTransaction().replace(R.id.account_fragment_layout, page, "reset")
        .addToBackStack("forget").commit();
  }

  @Override
  void handleError(WandouResponse response) {
    nextButton.setEnabled(true);
    showError(response, new ForgetPasswordDismissListener(this));
  }
}
