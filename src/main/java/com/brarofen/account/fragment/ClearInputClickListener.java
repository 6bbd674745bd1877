/*
 * Empties the login email field and hides the clear button that was clicked.
 */
package com.brarofen.account.fragment;

import android.view.View;

class ClearInputClickListener implements View.OnClickListener {

  final AccountLoginFragment loginFragment;

  ClearInputClickListener(AccountLoginFragment fragment) {
    this.loginFragment = fragment;
  }

  @Override
  public void onClick(View v) {

    // The button is hidden because an empty field leaves nothing to clear.
    loginFragment.clearButton.setVisibility(View.GONE);
    loginFragment.emailInput.setText("");
  }

}
