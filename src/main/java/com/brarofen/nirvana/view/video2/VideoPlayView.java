/*
 * Abstract FrameLayout that plays one URL with a RippleMediaPlayer taken from PlayerService and
 * shows a cover image, a duration label and a display view that subclasses create on the first
 * play. play() moves through stages: create the display view, wait for its surface, wait for the
 * player to prepare, or bind the display and start. The `playing` flag records requested playback
 * across those stages so onSurfaceAvailable can call play() again. Each state change is pushed to
 * the MediaController, the view's height follows the video's aspect ratio, and receiver and
 * focus-manager callbacks pause or resume playback.
 */
package com.brarofen.nirvana.view.video2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarofen.base.log.Log;
import com.brarofen.base.utils.NetworkUtil;
import com.brarofen.base.utils.TextUtil;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.utils.PlaybackCallback;
import com.brarofen.nirvana.utils.ReceiverMonitor;
import com.brarofen.nirvana.video.FocusAware;
import com.brarofen.nirvana.video.PlayInfo;
import com.brarofen.nirvana.video.PlayerListener;
import com.brarofen.nirvana.video.RippleMediaPlayer;
import com.brarofen.nirvana.video.ViewFocusManager;
import com.brarofen.nirvana.view.ImageLoader;

public abstract class VideoPlayView extends FrameLayout implements PlaybackCallback, FocusAware {

  protected String url;
  protected RippleMediaPlayer player;
  protected MediaController mediaController;

  protected String cover;

  private ImageView coverView;
  private TextView durationView;
  private View displayView;
  private ImageView muteView;

  /**
   * True once playback is requested, even before the player really plays; isPlaying and
   * updatePlayState count it as playing.
   */
  boolean playing;
  /**
   * Set by onSurfaceAvailable and cleared in onDestroy; play() binds the display and starts only
   * while it is true.
   */
  private boolean displayReady;
  /**
   * Makes adjustAspect size the display view once; reset clears it.
   */
  private boolean sizeApplied;
  private boolean attached;

  private int duration;
  private int videoWidth;
  private int videoHeight;

  private PlayerListener playerListener;
  private ViewFocusManager focusManager;

  public VideoPlayView(Context context) {
    super(context);
  }

  public VideoPlayView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VideoPlayView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    Log.d("RippleMediaPlay", "on finish inflate " + this);
    coverView = (ImageView) findViewById(R.id.cover);
    durationView = (TextView) findViewById(R.id.video_duration);
    muteView = (ImageView) findViewById(R.id.mute);
    // Registers for receiver callbacks such as onAudioBecomingNoisy and onMuteChanged.
    ReceiverMonitor.getInstance().addListener(this);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
    int width = MeasureSpec.getSize(widthMeasureSpec);
    if (videoWidth > 0 && videoHeight > 0) {
      params.height = width * videoHeight / videoWidth;
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Releases and drops the player so the next play() fetches one again, and clears the size so
   * measuring and adjustAspect start over; the display view and displayReady are kept.
   */
  public void reset() {
    playing = false;
    if (player != null) {
      player.release();
      player = null;
    }
    sizeApplied = false;
    videoWidth = 0;
    videoHeight = 0;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Refreshes the controller from the player's current state when the view is attached again.
    updatePlayState();
    attached = true;
    Log.d("RippleMediaPlay", "attach " + this);
  }

  @Override
  protected void onDetachedFromWindow() {
    Log.d("RippleMediaPlay", "detach " + this);
    attached = false;
    super.onDetachedFromWindow();
  }

  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * Hiding the display view lets the cover show through; showCover reuses the stored cover.
   */
  public void setCover(String cover) {
    this.cover = cover;
    new ImageLoader().load(coverView, cover, R.color.bg_image_loading);
    if (displayView != null) {
      displayView.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * A positive duration sets the text but does not make the label visible; pause() shows it again
   * only when the duration is positive.
   */
  public void setDuration(int duration) {
    this.duration = duration;
    if (duration > 0 && durationView != null) {
      durationView.setText(TextUtil.stringForTimeInMinutes(duration));
    } else if (duration <= 0 && durationView != null) {
      durationView.setVisibility(View.GONE);
    }
  }

  public void setWidthHeight(int width, int height) {
    videoWidth = width;
    videoHeight = height;
  }

  public void setMediaController(MediaController controller) {
    this.mediaController = controller;
  }

  public void showCover() {
    setCover(cover);
  }

  @Override
  public void setFocusManager(ViewFocusManager focusManager) {
    this.focusManager = focusManager;
  }

  protected void seekTo(int position) {
    if (player != null) {
      player.seekTo(position);
    }
  }

  /**
   * Gets a player only when none is held and creates the listener once; the controller receives
   * the player on every call, so a FullMediaController turns mute off on each play.
   */
  private void preparePlayer() {
    if (player == null) {
      player = Nirvana.getService(PlayerService.class).getPlayer(url);
    }
    if (playerListener == null) {
      playerListener = new PlayerListenerImpl(this);
    }
    updatePlayState();
    mediaController.setPlayer(player);
    player.setListener(playerListener);
  }

  /**
   * Shows playing only when the player holds this URL and really plays; requested but not yet
   * playing shows loading; a different URL, or no request, shows paused.
   */
  private void updatePlayState() {
    if (player != null && mediaController != null) {
      if (displayView != null) {
        adjustAspect(player.getVideoWidth(), player.getVideoHeight());
      }
      if (player.hasDataSource(url) && (player.isPlaying() || playing)) {
        if (player.isPlaying()) {
          mediaController.showPlaying();
        } else {
          mediaController.showLoading();
        }
      } else {
        mediaController.showPaused();
      }
    }
  }

  /**
   * Loads this view's URL into the player; play() calls it only when the player holds a different
   * source.
   */
  private void resetPlayer() {
    Log.d("RippleMediaPlay", "reset media player");
    player.setDataSource(getContext(), url);
  }

  /**
   * Detaching the listener stops later player events from reaching this view; pause() then clears
   * playing and updates the controller.
   */
  public void suspend() {
    Log.d("RippleMediaPlay", "suspend." + this);
    if (player != null) {
      player.suspend();
      player.setListener((PlayerListener) null);
    }
    pause();
  }

  public void autoPlay() {
    PlayInfo info = RippleMediaPlayer.getPlayInfo(url);
    if (info != null && info.autoPlay) {
      play();
    }
  }

  protected void onDestroy() {
    displayReady = false;
    Log.d("RippleMediaPlay", "on destroy. play? " + playing + "  " + this);
    // Only the view that owns the player's display suspends and releases it.
    if (player != null && player.getDisplayOwner() == this) {
      suspend();
      releasePlayer();
    }
    if (focusManager != null) {
      focusManager.remove(this);
    }
  }

  /**
   * If playback was requested while the surface was missing, play() runs again and can now reach
   * the bind-and-start stage.
   */
  protected void onSurfaceAvailable() {
    displayReady = true;
    Log.d("RippleMediaPlay", "on available " + playing + "  " + this);
    if (player != null && playing) {
      play();
    }
  }

  /**
   * Checks run in order: URL, network (a mobile network only warns), controller; any failure
   * returns before a player is touched.
   */
  public void play() {
    if (url == null) {
      Toast.makeText(getContext(), R.string.video_error_url_null, Toast.LENGTH_SHORT)
          .show();
      Log.e("RippleMediaPlay", "url is null!");
      return;
    }
    if (!NetworkUtil.isNetworkConnected(getContext())) {
      Toast.makeText(getContext(), R.string.video_error_no_network, Toast.LENGTH_SHORT)
          .show();
      return;
    } else if (NetworkUtil.isMobileNetworkConnected(getContext())) {
      Toast.makeText(getContext(), R.string.video_play_in_mobile_network,
          Toast.LENGTH_SHORT).show();
    }
    if (mediaController == null) {
      Log.e("RippleMediaPlay", "controller is null!");
      return;
    }
    preparePlayer();

    if (!player.hasDataSource(url)) {
      resetPlayer();
    }

    // The first call only creates the display view; playing is set so that onSurfaceAvailable can
    // call play() again.
    if (displayView == null) {
      Log.d("RippleMediaPlay", "play. create display view");
      displayView = createDisplayView();
      playing = true;
      mediaController.showLoading();
    } else if (!displayReady) {
      Log.d("RippleMediaPlay", "play. display not ready");
      playing = true;
      mediaController.showLoading();
      displayView.setVisibility(View.VISIBLE);
    } else if (!player.isPrepared()) {
      Log.d("RippleMediaPlay", "play. media player not ready");
      playing = true;
      mediaController.showLoading();
      coverView.setImageResource(android.R.color.black);
    } else {
      // Everything ready: the display is bound, the cover blacked out, and playback starts.
      Log.d("RippleMediaPlay", "play. start directly");
      bindDisplay();
      coverView.setImageResource(android.R.color.black);
      displayView.setVisibility(View.VISIBLE);
      player.start();
      mediaController.showPlaying();
    }
    if (durationView != null) {
      durationView.setVisibility(View.GONE);
    }
    if (muteView != null) {
      muteView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Clears the request, so a later onSurfaceAvailable does not restart playback.
   */
  public void pause() {
    playing = false;
    if (player != null) {
      player.pause();
    }
    if (mediaController != null) {
      mediaController.showPaused();
    }
    if (durationView != null && duration > 0) {
      durationView.setVisibility(View.VISIBLE);
    }
    if (muteView != null) {
      muteView.setVisibility(View.GONE);
    }
  }

  protected abstract View createDisplayView();

  protected abstract void setDisplay(RippleMediaPlayer player);

  public String getUrl() {
    return url;
  }

  public boolean hasFocusManager() {
    return focusManager != null;
  }

  public boolean hasPlayFocus() {
    return focusManager != null && focusManager.isFocused(this);
  }

  public void requestPlayFocus() {
    if (focusManager != null) {
      focusManager.requestFocus(this);
    }
  }

  /**
   * Also requires the player to hold this view's URL, so a player loaded with a different URL
   * reports false here.
   */
  public final boolean isPlaying() {
    return player != null && (player.isPlaying() || playing) && url != null
        && player.hasDataSource(url);
  }

  private void bindDisplay() {
    // setDisplay runs only when another view owns the display, so an owner is not bound again.
    if (player.getDisplayOwner() != this) {
      Log.d("RippleMediaPlay", "set display " + this);
      setDisplay(player);
    }
  }

  private void releasePlayer() {
    player.release();
  }

  /**
   * Fits the video inside the view keeping its ratio; a 1920x1080 video in a 1080x1080 view has
   * ratio 1.78 above 1.0, so it becomes 1080 wide and 607 high. Zero sizes, a missing display view
   * or an earlier fit return at once.
   */
  final void adjustAspect(int videoWidth, int videoHeight) {
    if (videoWidth == 0 || videoHeight == 0 || displayView == null || getWidth() == 0
        || getHeight() == 0 || sizeApplied) {
      return;
    }
    sizeApplied = true;
    int screenWidth = getWidth();
    int screenHeight = getHeight();
    float aspectRatio = (float) videoWidth / videoHeight;
    float viewAspectRatio = (float) screenWidth / screenHeight;
    FrameLayout.LayoutParams lp = (LayoutParams) displayView.getLayoutParams();
    if (aspectRatio > viewAspectRatio) {
      lp.width = screenWidth;
      lp.height = (int) (screenWidth / aspectRatio);
    } else if (viewAspectRatio > aspectRatio) {
      lp.height = screenHeight;
      lp.width = (int) (screenHeight * aspectRatio);
    } else {
      lp.width = screenWidth;
      lp.height = screenHeight;
    }
    displayView.setLayoutParams(lp);
  }

  @Override
  public void onAudioBecomingNoisy() {
    if (mediaController != null) {
      mediaController.pausePlayback();
    }
  }

  @Override
  public void onMuteChanged(boolean mute) {
    if (mediaController != null) {
      mediaController.resumePlayback(mute);
    }
  }

  public View getView() {
    return this;
  }

  /**
   * The identity hash in hex tells instances apart in the log messages above.
   */
  @Override
  public String toString() {
    return Integer.toHexString(System.identityHashCode(this));
  }

}
