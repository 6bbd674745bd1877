/*
 * Dialog button listener that starts playback. It runs the playNow task when one was given, and
 * otherwise calls play on the controller's video view directly.
 */
package com.brarofen.nirvana.view.video2;

import android.content.DialogInterface;

/**
 * The user agreed to play on a mobile network.
 */
class ConfirmListener implements DialogInterface.OnClickListener {

  private final MediaControllerImpl controller;
  private final Runnable playNow;

  ConfirmListener(MediaControllerImpl controller, Runnable playNow) {
    this.controller = controller;
    this.playNow = playNow;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (playNow != null) {
      playNow.run();
    } else {
      controller.videoView.play();
    }
  }
}
