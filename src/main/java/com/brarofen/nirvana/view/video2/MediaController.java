/*
 * Contract that a VideoPlayView's controls implement. The view and its player listener call into
 * it for changes of play state, completion, errors and the player to control.
 */
package com.brarofen.nirvana.view.video2;

import com.brarofen.nirvana.video.PlayerControl;

/**
 * The controls over a VideoPlayView: its loading, playing and paused looks, and what the view
 * asks of them.
 */
public interface MediaController {

  /**
   * Drops the player, so the next play starts over.
   */
  void reset();

  void resumePlayback(boolean mute);

  void pausePlayback();

  void showLoading();

  void showPlaying();

  void showPaused();

  void onPlayCompleted();

  void setPlayer(PlayerControl player);
}
