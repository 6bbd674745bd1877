/*
 * A TextWatcher built for one EnterNameFragment. All three callbacks have empty bodies, so
 * attaching it leaves both the text and the fragment untouched on every edit.
 */
package com.brarofen.launcher_lite.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the name field of EnterNameFragment. The group-creation flow it belongs to is started by
 * nothing and reads no name yet, so an edit changes nothing else.
 */
class NameTextWatcher implements TextWatcher {
  final EnterNameFragment fragment;

  NameTextWatcher(EnterNameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
