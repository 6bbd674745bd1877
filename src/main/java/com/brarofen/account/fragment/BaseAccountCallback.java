/*
 * Passes account API results to a base fragment. Each callback first dismisses any progress
 * dialog, then hands off to handleSuccess with the bean and tag, to finishFlow, or to handleError
 * with the response.
 */
package com.brarofen.account.fragment;

import com.brarofen.account.dto.AccountBean;
import com.brarofen.account.dto.WandouResponse;
import com.brarofen.account.listener.AccountActionCallback;

class BaseAccountCallback implements AccountActionCallback {

  final AccountBaseFragment baseFragment;

  BaseAccountCallback(AccountBaseFragment fragment) {
    this.baseFragment = fragment;
  }

  @Override
  public void onAccountSuccess(AccountBean bean, String tag) {

    // The dialog is dismissed before the fragment reacts, so it never lingers behind a result
    // screen or an error.
    if (baseFragment.progressDialog != null) {
      baseFragment.progressDialog.dismiss();
    }

    baseFragment.handleSuccess(bean, tag);
  }

  @Override
  public void onSuccess() {

    if (baseFragment.progressDialog != null) {
      baseFragment.progressDialog.dismiss();
    }

    baseFragment.finishFlow();
  }

  @Override
  public void onFailure(WandouResponse result) {

    if (baseFragment.progressDialog != null) {
      baseFragment.progressDialog.dismiss();
    }

    baseFragment.handleError(result);
  }

}
