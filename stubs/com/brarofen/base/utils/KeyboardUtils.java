// Stand-in for the maker's base library (com.brarofen.base): soft keyboard control.
package com.brarofen.base.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

  public static void hideSoftInput(View view) {
    inputMethodManager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  /**
   * Focuses the view first, since the keyboard only opens for the focused view.
   */
  public static void showKeyBoard(View view) {
    view.requestFocus();
    inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
  }

  private static InputMethodManager inputMethodManager(View view) {
    return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
  }
}
