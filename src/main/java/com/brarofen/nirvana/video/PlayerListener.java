/*
 * RippleMediaPlayer forwards its MediaPlayer callbacks to the single listener set on it, one
 * method per callback.
 */
package com.brarofen.nirvana.video;

/**
 * The player's events, passed to the view that plays.
 */
public interface PlayerListener {

  void onPrepared();

  void onVideoSizeChanged(int width, int height);

  void onCompletion();

  /**
   * Called after the player has already released itself.
   */
  void onError();
}
