package com.brarofen.nirvana.snackbar;

import android.os.Handler;
import android.os.Message;

final class SnackbarHandlerCallback implements Handler.Callback {
  @Override
  public boolean handleMessage(Message message) {
    // what 0 shows the Snackbar in obj, and 1 hides it with arg1. Any other value returns false.
    switch (message.what) {
      case 0:
        Snackbar snackbar = (Snackbar) message.obj;
        snackbar.showView();
        return true;
      case 1:
        ((Snackbar) message.obj).hideView(message.arg1);
        return true;
    }
    return false;
  }
}
