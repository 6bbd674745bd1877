/*
 * When the checkbox is unchecked, passes false to loadingListener.setLoading; checking the box
 * does nothing here.
 */
package com.brarofen.account.fragment;

import android.widget.CompoundButton;

class RegisterCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

  final AccountRegisterFragment registerFragment;

  RegisterCheckChangeListener(AccountRegisterFragment fragment) {
    this.registerFragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (!isChecked && registerFragment.loadingListener != null) {
      registerFragment.loadingListener.setLoading(isChecked);
    }
  }

}
