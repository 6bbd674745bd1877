/*
 * Bridges LoginCallback to a fragment. A start shows a progress dialog while the fragment is
 * attached; success and failure dismiss that dialog and hand the outcome to the fragment's
 * handleSuccess or handleError.
 */
package com.brarofen.account.fragment;

import com.brarofen.account.R;
import com.brarofen.account.dto.AccountBean;
import com.brarofen.account.dto.AccountError;
import com.brarofen.account.dto.WandouResponse;
import com.brarofen.account.listener.LoginCallback;

/**
 * Shows a platform sign-in on its screen: progress while the server is asked, then the end of the
 * flow or the error. A sign-in the user cancelled is not an error to show.
 */
class LoginPlatformCallback implements LoginCallback {

  final AccountBaseFragment fragment;

  LoginPlatformCallback(AccountBaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoginStart() {
    // The start can come after the fragment is removed, and getString needs it attached.
    if (fragment.isAdded()) {
      fragment.showProgress(fragment.getString(R.string.account_sdk_netop_logging_in));
    }
  }

  @Override
  public void onLoginSuccess(AccountBean account) {
    if (fragment.progressDialog != null) {
      fragment.progressDialog.dismiss();
    }
    // platform_login is the tag handleSuccess gets for this kind of sign-in.
    fragment.handleSuccess(account, "platform_login");
  }

  @Override
  public void onLoginFailure(WandouResponse response) {
    if (fragment.progressDialog != null) {
      fragment.progressDialog.dismiss();
    }
    // Only the numeric error codes are compared; the failure's message plays no part.
    if (response.getError() != AccountError.CANCELLED.getError()) {
      fragment.handleError(response);
    }
  }
}
