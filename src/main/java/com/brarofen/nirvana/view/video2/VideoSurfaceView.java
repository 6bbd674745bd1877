/*
 * VideoPlayView that renders into a SurfaceView inflated from a ViewStub when play() first needs a
 * display view. A SurfaceCallback on its holder reports surface events back to this view, and
 * setDisplay hands that holder to the player with this view as the display owner.
 */
package com.brarofen.nirvana.view.video2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;

import com.brarofen.nirvana.R;
import com.brarofen.nirvana.video.RippleMediaPlayer;

public class VideoSurfaceView extends VideoPlayView {

  private SurfaceView surfaceView;

  public VideoSurfaceView(Context context) {
    super(context);
  }

  public VideoSurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VideoSurfaceView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected View createDisplayView() {
    // A ViewStub can be inflated only once; play() calls this only while the display view is still
    // null.
    ViewStub stub = (ViewStub) findViewById(R.id.stub_video_view);
    surfaceView = (SurfaceView) stub.inflate();
    surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    surfaceView.getHolder().addCallback(new SurfaceCallback(this));
    return surfaceView;
  }

  @Override
  protected void setDisplay(RippleMediaPlayer player) {
    player.setDisplayHolder(surfaceView.getHolder(), this);
  }

}
