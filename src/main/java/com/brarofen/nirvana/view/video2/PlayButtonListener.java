/*
 * Click listener for the full-screen play button; it picks its branch by the video view's
 * isPlaying at the moment of the tap.
 */
package com.brarofen.nirvana.view.video2;

import android.view.View;

/**
 * The full-screen play button pauses a playing video and plays a paused one; either way the
 * controls stay a while longer.
 */
class PlayButtonListener implements View.OnClickListener {

  private final FullMediaController controller;

  PlayButtonListener(FullMediaController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View view) {
    if (controller.videoView.isPlaying()) {
      controller.pausePlayback();
    } else {
      controller.onPlayClicked();
    }
    // Called after either branch, so the auto-hide timer restarts from this tap.
    controller.scheduleAutoHide();
  }
}
