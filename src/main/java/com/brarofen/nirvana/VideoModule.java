package com.brarofen.nirvana;

import android.content.Context;

import com.brarofen.nirvana.view.video2.VideoManager;

public class VideoModule extends ServiceModule {

  @Override
  public void init(Context context) {
    // Only fills the slot when nothing is registered, so a VideoManager put earlier is kept. It is
    // found as the PlayerService too.
    if (getService(VideoManager.class) == null) {
      register(new VideoManager());
    }

  }
}
