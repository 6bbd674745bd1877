/*
 * Main-thread handler that runs the loop of progress updates.
 */
package com.brarofen.nirvana.view.video2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 1 refreshes the shown progress every second while the video plays and the controller is
 * still the view's.
 */
class MediaHandler extends Handler {

  private final MediaControllerImpl controller;

  MediaHandler(MediaControllerImpl controller) {
    super(Looper.getMainLooper());
    this.controller = controller;
  }

  @Override
  public void handleMessage(Message msg) {
    // Each handled message 1 posts the next one a second later. The loop stops itself once
    // playback stops or another controller takes the view, and has to be started again by sending
    // 1. While the controls are hidden it keeps ticking without updating.
    if (msg.what == 1 && controller.videoView.mediaController == controller
        && controller.videoView.isPlaying()) {
      if (controller.isControlsShown()) {
        controller.updateProgress();
      }
      sendEmptyMessageDelayed(1, 1000);
    }
  }
}
