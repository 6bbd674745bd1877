/*
 * Keeps the register email field's clear button in step with its content, visible while the field
 * has text and gone when it is empty.
 */
package com.brarofen.account.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RegisterInputWatcher implements TextWatcher {

  final AccountRegisterFragment registerFragment;

  RegisterInputWatcher(AccountRegisterFragment fragment) {
    this.registerFragment = fragment;
  }

  /**
   * Only afterTextChanged acts; TextWatcher requires these two callbacks, but they are left empty.
   */
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable s) {

    // This checks emailInput directly rather than the Editable passed in.
    if (registerFragment.emailInput.getText().toString().length() > 0) {
      registerFragment.clearButton.setVisibility(View.VISIBLE);
    } else {
      registerFragment.clearButton.setVisibility(View.GONE);
    }
  }

}
