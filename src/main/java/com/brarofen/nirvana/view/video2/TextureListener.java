/*
 * Texture listener that forwards availability to onSurfaceAvailable and destruction to onDestroy
 * of one VideoTextureView. Size changes and frame updates are ignored.
 */
package com.brarofen.nirvana.view.video2;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * Tells a VideoTextureView when its texture can be drawn on, and when it is gone.
 */
class TextureListener implements TextureView.SurfaceTextureListener {

  private final VideoTextureView view;

  TextureListener(VideoTextureView view) {
    this.view = view;
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    view.onSurfaceAvailable();
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    view.onDestroy();
    // Returning true lets the TextureView release the SurfaceTexture itself after onDestroy
    // returns.
    return true;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {
  }
}
