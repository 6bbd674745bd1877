/*
 * Cancel button listener for the open-in-app prompt; it just dismisses the dialog.
 */
package com.brarofen.launcher_lite.card;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

  DismissDialogListener() {
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

}
