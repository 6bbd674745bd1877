/*
 * Written by RippleMediaPlayer.suspend, keyed by url, and read through getPlayInfo.
 */
package com.brarofen.nirvana.video;

/**
 * What the player remembers of a url it played: whether it was playing when suspended, so the
 * next view that shows the url may go on playing it.
 */
public class PlayInfo {

  /**
   * True if the player was playing at the moment it was suspended.
   */
  public boolean autoPlay;
}
