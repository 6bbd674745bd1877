/*
 * VideoPlayView that renders into a TextureView inflated from a ViewStub on the first play. If the
 * texture is already available after inflation, onSurfaceAvailable is called at once instead of
 * waiting for a listener callback. setDisplay wraps the surface texture in a new Surface and gives
 * it to the player with this view as the display owner.
 */
package com.brarofen.nirvana.view.video2;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewStub;

import com.brarofen.base.log.Log;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.video.RippleMediaPlayer;

/**
 * TextureView needs API level 14 or later.
 */
@TargetApi(14)
public class VideoTextureView extends VideoPlayView {

  private TextureView textureView;

  public VideoTextureView(Context context) {
    super(context);
  }

  public VideoTextureView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VideoTextureView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected View createDisplayView() {
    ViewStub stub = (ViewStub) findViewById(R.id.stub_video_view);
    textureView = (TextureView) stub.inflate();
    Log.d("RippleMediaPlay", "prepare hareware? " + isHardwareAccelerated() + ".available? "
        + textureView.isAvailable() + " " + textureView.getSurfaceTexture());
    // The listener is set only after inflation, so an already available texture is reported here
    // directly.
    if (textureView.isAvailable()) {
      onSurfaceAvailable();
    }
    textureView.setSurfaceTextureListener(new TextureListener(this));
    return textureView;
  }

  @Override
  protected void setDisplay(RippleMediaPlayer player) {
    // Needs an available texture; play() reaches this only after onSurfaceAvailable has set
    // displayReady.
    player.setDisplaySurface(new Surface(textureView.getSurfaceTexture()), this);
  }

}
