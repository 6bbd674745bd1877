/*
 * Returns the layout resource for card video players; it always gives the surface layout.
 */
package com.brarofen.nirvana.view;

import com.brarofen.nirvana.R;

/**
 * The layout of a card's video player. Cards draw on a SurfaceView; the full-screen player
 * (nirvana_video_full_screen) draws on a TextureView.
 */
public class VideoViewFactory {

  public static int getLayoutId() {
    return R.layout.nirvana_video_surface;
  }
}
