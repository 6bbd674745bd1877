/*
 * Player event listener bound to one VideoPlayView. It forwards size changes to the view's aspect
 * adjustment, and completion and errors to the view's current media controller.
 */
package com.brarofen.nirvana.view.video2;

import com.brarofen.nirvana.video.PlayerListener;

/**
 * Passes the player's events to the view that plays.
 */
class PlayerListenerImpl implements PlayerListener {

  private final VideoPlayView view;

  PlayerListenerImpl(VideoPlayView view) {
    this.view = view;
  }

  /**
   * A play that waited for the player goes on.
   */
  @Override
  public void onPrepared() {
    // Acts only when the view's playing flag is still set when preparation finishes.
    if (view.playing) {
      view.play();
    }
  }

  @Override
  public void onVideoSizeChanged(int width, int height) {
    view.adjustAspect(width, height);
  }

  @Override
  public void onCompletion() {
    view.mediaController.onPlayCompleted();
  }

  @Override
  public void onError() {
    // The controller drops its player before the view pauses.
    view.mediaController.reset();
    view.pause();
  }
}
