/*
 * Hooks the search toolbar's field so that every finished edit, typed or set in code, calls the
 * toolbar's updateClearButton; the other two callbacks do nothing.
 */
package com.brarofen.launcher_lite.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the search toolbar's clear button while its field holds text.
 */
class InputTextWatcher
  implements TextWatcher
{
  final SearchToolbar toolbar;

  InputTextWatcher(SearchToolbar toolbar)
  {
    this.toolbar = toolbar;
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }

  public void afterTextChanged(Editable s)
  {
    this.toolbar.updateClearButton();
  }
}
