/*
 * Gives every account screen its setup, its progress dialog and how it reports results. onCreate
 * reads the AccountParams and looks up the AccountManager by the key in the arguments.
 * nextArguments passes both on to the next screen. The two callback fields route request results
 * back to handleSuccess and handleError, which subclasses override. On success, finishFlow tells
 * the host activity only when autoFinish is set.
 */
package com.brarofen.account.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.brarofen.account.AccountParams;
import com.brarofen.account.R;
import com.brarofen.account.constants.AccountParamConstants;
import com.brarofen.account.dto.AccountBean;
import com.brarofen.account.dto.WandouResponse;
import com.brarofen.account.listener.AccountActionCallback;
import com.brarofen.account.listener.LoginCallback;
import com.brarofen.account.manager.AccountManager;
import com.brarofen.account.ui.DialogHelper;

/**
 * The account screens' base: the params and the manager from the arguments, a progress dialog
 * while a request runs, and the end of the flow once the user is signed in.
 */
public class AccountBaseFragment extends Fragment {

  /**
   * Both keys are shared with the screens that build these arguments, so they must match there.
   */
  static final String PARAMS = "account.intent.extra.ACCOUNT_PARAMS";
  static final String MANAGER_KEY = "account.intent.extra.ACCOUNT_MANAGER_KEY";

  AccountParams accountParams;
  /**
   * The manager, which is the account API.
   */
  AccountManager accountApi;
  /**
   * The arguments, handed on to the screens this one opens.
   */
  Bundle extras;
  ProgressDialog progressDialog;
  /**
   * Created with this fragment, so the results of tasks started here come back to this instance.
   */
  final AccountActionCallback actionCallback = new BaseAccountCallback(this);
  final LoginCallback loginCallback = new LoginPlatformCallback(this);

  public static AccountManager getAccountManager(String key) {
    // A missing key gives a null manager rather than a lookup.
    return key == null ? null : AccountManager.get(key);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments an empty Bundle is used, so the reads below return null instead of
    // throwing.
    extras = getArguments() != null ? getArguments() : new Bundle();
    accountParams = extras.getParcelable(PARAMS);
    if (accountParams == null) {
      // Falls back to defaults with the source "unknown" when no params were passed.
      accountParams = new AccountParams("unknown");
    }
    accountApi = getAccountManager(extras.getString(MANAGER_KEY));
  }

  /**
   * The arguments for a screen opened from this one, with this screen's params.
   */
  Bundle nextArguments() {
    // Copies the arguments so the new screen's bundle can change without touching this one's. The
    // params are put back because this screen may have changed them.
    Bundle args = new Bundle(extras);
    args.putParcelable(PARAMS, accountParams);
    return args;
  }

  void showProgress(String message) {
    // Any dialog already showing is dismissed first, so only one is on screen at a time.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    progressDialog = ProgressDialog.show(getActivity(), "", message);
  }

  void handleSuccess(AccountBean bean, String tag) {
    // With autoFinish cleared, the screen stays open after sign-in.
    if (accountParams.isAutoFinish()) {
      finishFlow();
    }
  }

  void handleError(WandouResponse response) {
    showError(response, null);
  }

  /**
   * The server's error in a dialog whose button runs the listener given.
   */
  void showError(WandouResponse response, DialogInterface.OnClickListener listener) {
    // Once the fragment is detached there is no activity, and the error is dropped.
    if (getActivity() != null) {
      DialogHelper.createConfirmDialog(getActivity(), errorMessage(response),
          getString(R.string.account_sdk_netop_failure), listener).show();
    }
  }

  String errorMessage(WandouResponse response) {
    // An empty or null message falls back to the generic server-error string.
    return TextUtils.isEmpty(response.getMsg())
        ? getString(R.string.account_sdk_netop_server_error) : response.getMsg();
  }

  void finishFlow() {
    // Nothing happens unless the host activity implements OnAccountFinishListener.
    if (getActivity() instanceof OnAccountFinishListener) {
      ((OnAccountFinishListener) getActivity()).onAccountFinish(getActivity(),
          AccountParamConstants.FinishType.SUCCESS, accountParams);
    }
  }
}
