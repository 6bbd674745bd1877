package com.brarofen.nirvana;

import android.content.Context;

import com.brarofen.nirvana.view.video2.VideoManager;

public class VideoModule extends ServiceModule {

  @Override
  public void init(Context context) {
    // Only fills the slot when nothing is registered, so a VideoManager put earlier is kept.
    if (getService(VideoManager.class) == null) {
      putService(VideoManager.class, new VideoManager());
    }

  }
}
