/*
 * Cancel button listener for the open-in-browser prompt; it just dismisses the dialog.
 */
package com.brarofen.launcher_lite.card;

import android.content.DialogInterface;

class DismissBrowserDialogListener implements DialogInterface.OnClickListener {

  DismissBrowserDialogListener() {
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

}
