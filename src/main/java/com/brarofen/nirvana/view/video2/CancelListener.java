/*
 * Dialog button listener that answers the prompt by calling the controller's pausePlayback; it
 * does not look at which button was pressed.
 */
package com.brarofen.nirvana.view.video2;

import android.content.DialogInterface;

/**
 * The user chose not to play on a mobile network: the view stays paused.
 */
class CancelListener implements DialogInterface.OnClickListener {

  private final MediaControllerImpl controller;

  CancelListener(MediaControllerImpl controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    controller.pausePlayback();
  }
}
