/*
 * Dialog button listener that just dismisses the dialog it was pressed in, used as the cancel
 * button of VideoCardHolder's prompt.
 */
package com.brarofen.nirvana.card;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

  final VideoCardHolder owner;

  DismissDialogListener(final VideoCardHolder owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

}
