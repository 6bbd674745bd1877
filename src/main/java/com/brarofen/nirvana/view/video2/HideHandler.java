/*
 * Handler on the given looper that calls hideControls for message 0 and ignores any other message.
 * Message 0 sent with a delay hides the controls later, unless it is removed first.
 */
package com.brarofen.nirvana.view.video2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 0 hides the full-screen controls.
 */
class HideHandler extends Handler {

  private final FullMediaController controller;

  HideHandler(FullMediaController controller, Looper looper) {
    super(looper);
    this.controller = controller;
  }

  @Override
  public void handleMessage(Message msg) {
    if (msg.what == 0) {
      controller.hideControls();
    }
  }
}
