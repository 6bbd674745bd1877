/*
 * A plain AlertDialog subclass that gives the builder and its callers a type of their own; it adds
 * no behaviour.
 */
package com.brarofen.nirvana.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The framework's alert dialog, as AlertDialogBuilder makes it; a page keeps it to dismiss it.
 */
public class NirvanaAlertDialog extends AlertDialog {

  public NirvanaAlertDialog(Context context) {
    super(context);
  }

}
