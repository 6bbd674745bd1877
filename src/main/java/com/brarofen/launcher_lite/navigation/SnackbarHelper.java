/*
 * Builds and shows a snackbar with a green background and white action text that the user can
 * dismiss by tapping it, and returns it.
 */
package com.brarofen.launcher_lite.navigation;

import android.view.View;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.snackbar.Snackbar;

public class SnackbarHelper {
  
  public static Snackbar showSnackbar(View view, CharSequence text, int duration) {
    Snackbar snackbar = Snackbar.make(view, text, duration);
    snackbar.getView().setBackgroundColor(view.getContext().getResources().getColor(R.color.green_primary));
    snackbar.setActionTextColor(view.getContext().getResources().getColor(R.color.white_no_transparency));
    snackbar.getView().setOnClickListener(new SnackbarDismissListener(snackbar));
    // The action label is empty; its listener, like the one on the view, only dismisses the
    // snackbar.
    snackbar.setAction("", new SnackbarActionListener(snackbar));
    snackbar.show();
    return snackbar;
  }
}
