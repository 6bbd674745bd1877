/*
 * A main-looper Handler bound to one dialog. A button message calls the listener in obj with that
 * dialog and the button constant, and a dismiss message calls dismiss on the DialogInterface in
 * obj.
 */
package com.brarofen.account.widget;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs a dialog's button clicks on the main thread: what -1/-2/-3 carries the button's listener,
 * what 1 the dialog to dismiss after it.
 */
class ButtonHandler extends Handler {

  private final BaseAlertDialog dialog;

  ButtonHandler(BaseAlertDialog dialog) {
    super(Looper.getMainLooper());
    this.dialog = dialog;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case DialogInterface.BUTTON_POSITIVE:
      case DialogInterface.BUTTON_NEGATIVE:
      case DialogInterface.BUTTON_NEUTRAL:
        ((DialogInterface.OnClickListener) msg.obj).onClick(dialog, msg.what);
        break;
      // DialogInterface's button constants are negative, so 1 cannot clash with them; any other
      // what value is ignored.
      case 1:
        ((DialogInterface) msg.obj).dismiss();
        break;
    }
  }
}
