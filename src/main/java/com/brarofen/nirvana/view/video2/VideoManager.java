/*
 * Creates a single RippleMediaPlayer on first use and returns that same instance for every later
 * call; the url argument is never read.
 */
package com.brarofen.nirvana.view.video2;

import com.brarofen.nirvana.video.RippleMediaPlayer;

/**
 * The app's PlayerService: one player, made when first asked for, shared by every video view, so
 * that only one video plays at a time whatever its url.
 */
public class VideoManager implements PlayerService {

  private RippleMediaPlayer player;

  @Override
  public RippleMediaPlayer getPlayer(String url) {
    if (player == null) {
      player = new RippleMediaPlayer();
    }
    return player;
  }
}
