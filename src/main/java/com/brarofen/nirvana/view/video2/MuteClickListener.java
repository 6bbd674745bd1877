/*
 * Click listener that calls the controller's refreshMute on every tap of the view it is set on.
 */
package com.brarofen.nirvana.view.video2;

import android.view.View;

/**
 * The mute icon toggles the sound.
 */
class MuteClickListener implements View.OnClickListener {

  private final MediaControllerImpl controller;

  MuteClickListener(MediaControllerImpl controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View view) {
    controller.refreshMute();
  }
}
