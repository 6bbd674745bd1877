/*
 * setDataSource releases the old MediaPlayer, builds a new one with this object as every callback,
 * and starts prepareAsync; onPrepared sets the prepared flag, which gates start, seekTo and every
 * read that touches the MediaPlayer. Views bind their display with setDisplayHolder or
 * setDisplaySurface, which records the owner, and receive events through setListener. suspend
 * records in a static per-url map whether playback was on, so a later view can look it up with
 * getPlayInfo. Any error releases everything, leaving the player as it was before its first
 * setDataSource.
 */
package com.brarofen.nirvana.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.brarofen.nirvana.network.NetworkService;
import com.brarofen.nirvana.view.video2.VideoPlayView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The player the video views share, over android.media.MediaPlayer. It holds one url at a time,
 * prepares it in the background, draws on the display of the view that bound one last, and passes
 * its events to one listener.
 */
public class RippleMediaPlayer implements PlayerControl, MediaPlayer.OnPreparedListener,
    MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener {

  /**
   * Shared by all instances and keyed by the url as given to setDataSource, not the resolved one;
   * each suspend of the same url replaces its entry.
   */
  private static final Map<String, PlayInfo> PLAY_INFOS = new HashMap<String, PlayInfo>();

  /**
   * Null before setDataSource and after release or an error.
   */
  private MediaPlayer mediaPlayer;
  /**
   * The url as passed in; set only after the MediaPlayer accepted it, and cleared by release.
   */
  private String dataSource;
  /**
   * True from onPrepared until release; while false the MediaPlayer may still be preparing and
   * must not be started or queried.
   */
  private boolean prepared;
  /**
   * Survives release and new data sources, so mute carries over from one video to the next.
   */
  private boolean muted;
  /**
   * The last percent from onBufferingUpdate; release resets it to 0.
   */
  private int bufferPercentage;
  private VideoPlayView displayOwner;
  private PlayerListener listener;

  /**
   * Null until a player playing the url was suspended.
   */
  public static PlayInfo getPlayInfo(String url) {
    return PLAY_INFOS.get(url);
  }

  /**
   * Drops what the player held and starts preparing the url.
   */
  public void setDataSource(Context context, String url) {
    // Releases first, so the old player and its owner are dropped, and prepared is cleared so
    // nothing starts the new player before its own onPrepared.
    release();
    mediaPlayer = new MediaPlayer();
    mediaPlayer.setOnPreparedListener(this);
    mediaPlayer.setOnVideoSizeChangedListener(this);
    mediaPlayer.setOnCompletionListener(this);
    mediaPlayer.setOnErrorListener(this);
    mediaPlayer.setOnBufferingUpdateListener(this);
    try {
      // The url goes through NetworkService.resolveUrl before parsing, while dataSource keeps the
      // unresolved url so hasDataSource and PLAY_INFOS match what callers pass.
      mediaPlayer.setDataSource(context, Uri.parse(NetworkService.resolveUrl(url)));
      dataSource = url;
      // Returns at once; onPrepared or onError arrives later.
      mediaPlayer.prepareAsync();
    } catch (IOException e) {
      // A source that can't be opened takes the error path: release drops the new player and the
      // listener hears onError, with dataSource never set.
      onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
    }
  }

  public boolean hasDataSource(String url) {
    // False for a null url, even when no source is set.
    return url != null && url.equals(dataSource);
  }

  public boolean isPrepared() {
    return prepared;
  }

  public void setListener(PlayerListener listener) {
    this.listener = listener;
  }

  public void setDisplayHolder(SurfaceHolder holder, VideoPlayView owner) {
    // Ignored while there is no MediaPlayer, so a view must bind again after setDataSource; the
    // owner is not recorded either.
    if (mediaPlayer != null) {
      mediaPlayer.setDisplay(holder);
      displayOwner = owner;
    }
  }

  public void setDisplaySurface(Surface surface, VideoPlayView owner) {
    if (mediaPlayer != null) {
      // Same rule as setDisplayHolder, for a Surface; binding replaces whatever display and owner
      // were set before.
      mediaPlayer.setSurface(surface);
      displayOwner = owner;
    }
  }

  /**
   * The view whose display the video is drawn on; null before any is bound.
   */
  public VideoPlayView getDisplayOwner() {
    return displayOwner;
  }

  public void start() {
    // Does nothing before onPrepared; the listener's onPrepared is the moment to call it again.
    if (prepared) {
      mediaPlayer.start();
    }
  }

  public void pause() {
    // isPlaying already checks prepared, so this never reaches a MediaPlayer that is null or still
    // preparing.
    if (isPlaying()) {
      mediaPlayer.pause();
    }
  }

  /**
   * Pauses for the system rather than the user, remembering in the url's PlayInfo whether it was
   * playing.
   */
  public void suspend() {
    // With no source nothing is recorded, only paused; isPlaying is read before pause, which would
    // make it false.
    if (dataSource != null) {
      PlayInfo info = new PlayInfo();
      info.autoPlay = isPlaying();
      PLAY_INFOS.put(dataSource, info);
    }
    pause();
  }

  public void seekTo(int position) {
    // Ignored until prepared; the position is in milliseconds.
    if (prepared) {
      mediaPlayer.seekTo(position);
    }
  }

  public boolean isPlaying() {
    // prepared is checked first, so a MediaPlayer nulled by release is never touched.
    return prepared && mediaPlayer.isPlaying();
  }

  public int getVideoWidth() {
    // 0 until prepared; onVideoSizeChanged reports the size as it becomes known.
    return prepared ? mediaPlayer.getVideoWidth() : 0;
  }

  public int getVideoHeight() {
    return prepared ? mediaPlayer.getVideoHeight() : 0;
  }

  /**
   * Frees the media player; the next setDataSource makes a new one.
   */
  public void release() {
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
    // Reset even when there was no MediaPlayer, so every field returns to its start; muted and
    // listener are kept.
    dataSource = null;
    prepared = false;
    bufferPercentage = 0;
    displayOwner = null;
  }

  @Override
  public boolean isMuted() {
    return muted;
  }

  @Override
  public void setMute(boolean mute) {
    muted = mute;
    // With no player only the flag changes; onPrepared applies it later.
    if (mediaPlayer != null) {
      // Left and right volume: 0 is silent, 1 is full.
      mediaPlayer.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
    }
  }

  @Override
  public int getCurrentPosition() {
    return prepared ? mediaPlayer.getCurrentPosition() : 0;
  }

  @Override
  public int getDuration() {
    return prepared ? mediaPlayer.getDuration() : 0;
  }

  @Override
  public int getBufferPercentage() {
    return bufferPercentage;
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    prepared = true;
    // A mute set before this MediaPlayer existed was only stored, so it is applied here.
    setMute(muted);
    if (listener != null) {
      listener.onPrepared();
    }
  }

  @Override
  public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    if (listener != null) {
      listener.onVideoSizeChanged(width, height);
    }
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    if (listener != null) {
      listener.onCompletion();
    }
  }

  /**
   * The player is freed; the listener's view starts over on its next play.
   */
  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    // Releases first, so a listener reacting to onError sees isPrepared false and no source.
    release();
    if (listener != null) {
      listener.onError();
    }
    // Returning true marks the error handled, so MediaPlayer doesn't go on to call onCompletion.
    return true;
  }

  @Override
  public void onBufferingUpdate(MediaPlayer mp, int percent) {
    // MediaPlayer reports a percent from 0 to 100.
    bufferPercentage = percent;
  }
}
