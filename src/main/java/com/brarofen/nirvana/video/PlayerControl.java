/*
 * The part of player state a controller uses; RippleMediaPlayer implements it, answering 0 for
 * position and duration until prepared.
 */
package com.brarofen.nirvana.video;

/**
 * What a media controller reads and sets on the player: sound, position, length and buffering.
 */
public interface PlayerControl {

  boolean isMuted();

  void setMute(boolean mute);

  /**
   * Milliseconds; 0 before the video is prepared.
   */
  int getCurrentPosition();

  /**
   * Milliseconds; 0 before the video is prepared.
   */
  int getDuration();

  /**
   * Percent of the video buffered.
   */
  int getBufferPercentage();
}
