/*
 * Opens the terms page in a WebViewFragment that replaces the login container, after first
 * notifying viewCallback of the click.
 */
package com.brarofen.account.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.brarofen.account.R;

class TermsLinkClickListener implements View.OnClickListener {

  final AccountLoginFragment loginFragment;

  TermsLinkClickListener(AccountLoginFragment fragment) {
    this.loginFragment = fragment;
  }

  @Override
  public void onClick(View v) {

    if (loginFragment.viewCallback != null) {
      loginFragment.viewCallback.onViewClick(v);
    }

    WebViewFragment fragment = WebViewFragment.newInstance(
        loginFragment.accountParams,
        loginFragment.extras,
        "http://www.appstore.example/terms",
        loginFragment.getString(
            R.string.account_sdk_title_terms));
    FragmentTransaction ft = loginFragment.getFragmentManager().beginTransaction();
    ft.replace(R.id.account_fragment_layout, fragment);
    // The transaction is added to the back stack under "login", so Back pops it and restores the
    // login fragment.
    ft.addToBackStack("login");
    ft.commit();
  }
}
