/*
 * One method: hand back a RippleMediaPlayer for the given video url.
 */
package com.brarofen.nirvana.view.video2;

import com.brarofen.nirvana.video.RippleMediaPlayer;

/**
 * Where video views get their player (Nirvana.getService).
 */
public interface PlayerService {

  RippleMediaPlayer getPlayer(String url);
}
