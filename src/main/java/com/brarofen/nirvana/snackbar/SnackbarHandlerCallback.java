package com.brarofen.nirvana.snackbar;

import android.os.Handler;
import android.os.Message;

final class SnackbarHandlerCallback implements Handler.Callback {
  @Override
  public boolean handleMessage(Message message) {
    // MSG_SHOW shows the Snackbar in obj, MSG_HIDE hides it with arg1; any other returns false.
    switch (message.what) {
      case Snackbar.MSG_SHOW:
        ((Snackbar) message.obj).showView();
        return true;
      case Snackbar.MSG_HIDE:
        ((Snackbar) message.obj).hideView(message.arg1);
        return true;
    }
    return false;
  }
}
