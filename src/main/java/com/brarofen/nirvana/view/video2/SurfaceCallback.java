/*
 * Surface holder callback that forwards creation to onSurfaceAvailable and destruction to
 * onDestroy of one VideoSurfaceView.
 */
package com.brarofen.nirvana.view.video2;

import android.view.SurfaceHolder;

/**
 * Tells a VideoSurfaceView when its surface can be drawn on, and when it is gone.
 */
class SurfaceCallback implements SurfaceHolder.Callback {

  private final VideoSurfaceView view;

  SurfaceCallback(VideoSurfaceView view) {
    this.view = view;
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    view.onSurfaceAvailable();
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    view.onDestroy();
  }
}
