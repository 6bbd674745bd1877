/*
 * Base controller that binds a VideoPlayView's overlay widgets (progress bar, time labels, mute
 * icon, play button, mask, loading indicator) to a PlayerControl. The view reports playback state
 * through showLoading, showPlaying and showPaused; showPlaying sends message 1 to a MediaHandler
 * to start progress refreshes and showPaused removes it. updateProgress maps the position onto a 0
 * to 1000 scale and formats the time labels. Play requests made through playWithNetworkCheck
 * refuse without a connection, play at once on Wi-Fi and ask for confirmation on other networks.
 */
package com.brarofen.nirvana.view.video2;

import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brarofen.base.utils.TextUtil;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.video.PlayerControl;
import com.brarofen.nirvana.video.VideoNetwork;
import com.brarofen.nirvana.view.AlertDialogBuilder;
import com.brarofen.nirvana.view.LoadingView;

public class MediaControllerImpl implements MediaController {

  protected VideoPlayView videoView;

  protected ProgressBar progressBar;
  protected ImageView muteIcon;
  protected View timeLayout;
  protected TextView durationView;
  protected TextView timeView;
  protected View playButton;
  protected View maskView;
  protected LoadingView loadingView;

  protected View progressLayout;
  protected TextView progressTime;
  protected TextView progressDuration;
  protected ImageView progressIcon;
  protected ProgressBar volumeProgress;
  protected View volumeLayout;

  protected PlayerControl mediaPlayer;
  protected boolean controlsShown;
  protected boolean muted;
  /**
   * Duration seen on the previous updateProgress call, compared against the new one to skip
   * rewriting the duration label.
   */
  protected long lastDuration;
  protected boolean showHours;

  /**
   * Starts at 0 so the first buffering toast is not held back.
   */
  private long lastBufferToastTime = 0;
  /**
   * Created during field initialization, before the constructor body runs.
   */
  private Handler handler = new MediaHandler(this);

  public MediaControllerImpl(VideoPlayView videoView) {
    this.videoView = videoView;
    // Registers this controller with the view, which then calls back into it as playback state
    // changes.
    this.videoView.setMediaController(this);
    progressBar = (ProgressBar) videoView.findViewById(R.id.progress);
    muteIcon = (ImageView) videoView.findViewById(R.id.mute);
    timeLayout = videoView.findViewById(R.id.time_layout);
    durationView = (TextView) videoView.findViewById(R.id.duration);
    timeView = (TextView) videoView.findViewById(R.id.time);
    playButton = videoView.findViewById(R.id.play);
    maskView = videoView.findViewById(R.id.mask);
    loadingView = (LoadingView) videoView.findViewById(R.id.loading);

    progressLayout = videoView.findViewById(R.id.progress_layout);
    progressTime = (TextView) videoView.findViewById(R.id.progress_time);
    progressDuration = (TextView) videoView.findViewById(R.id.progress_duration);
    progressIcon = (ImageView) videoView.findViewById(R.id.progress_icon);
    volumeProgress = (ProgressBar) videoView.findViewById(R.id.volume_progress);
    volumeLayout = videoView.findViewById(R.id.volume_progress_layout);

    loadingView.init();
    loadingView.hide();
    // Progress is stored per mille, so updateProgress and onPlayCompleted write values from 0 to
    // 1000.
    progressBar.setMax(1000);
  }

  /**
   * timeLayout, muteIcon, durationView and timeView are null-checked throughout because
   * findViewById returns null when a layout lacks them.
   */
  @Override
  public void reset() {
    videoView.reset();
    progressBar.setVisibility(View.GONE);
    if (timeLayout != null) {
      timeLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void resumePlayback(boolean mute) {
    onVisibilityChanged(mute);
  }

  @Override
  public void pausePlayback() {
    videoView.pause();
  }

  private void onVisibilityChanged(boolean visible) {
    if (visible) {
      onPlayClicked();
    } else if (VideoNetwork.isWifi()) {
      videoView.play();
    }
  }

  protected void onPlayClicked() {
    playWithNetworkCheck(null);
  }

  /**
   * Three cases: no connection shows a toast and does not play; Wi-Fi runs playNow, or
   * videoView.play() when playNow is null; any other connection opens a dialog whose confirm
   * listener receives the same playNow.
   */
  protected final void playWithNetworkCheck(final Runnable playNow) {
    if (!VideoNetwork.isConnected()) {
      Toast.makeText(videoView.getContext(), R.string.video_error_no_network, Toast.LENGTH_SHORT)
          .show();
    } else if (VideoNetwork.isWifi()) {
      if (playNow != null) {
        playNow.run();
      } else {
        videoView.play();
      }
    } else {
      new AlertDialogBuilder(videoView.getContext())
          .setTitle(R.string.continue_play)
          .setMessage(R.string.confirm_continue_play_in_mobile)
          .setPositiveButton(R.string.confirm, new ConfirmListener(this, playNow))
          .setNegativeButton(R.string.cancel, new CancelListener(this))
          .show();
    }
  }

  @Override
  public void showLoading() {
    loadingView.show();
  }

  @Override
  public void showPlaying() {
    loadingView.hide();
    maskView.setVisibility(View.GONE);
    startProgressUpdates();
  }

  @Override
  public void showPaused() {
    maskView.setVisibility(View.VISIBLE);
    loadingView.hide();
    stopProgressUpdates();
  }

  /**
   * videoView.pause() reaches showPaused, which removes message 1, and the bars are then set to
   * their 1000 maximum so they show the end of the video.
   */
  @Override
  public void onPlayCompleted() {
    videoView.pause();
    videoView.seekTo(0);
    videoView.showCover();
    progressBar.setProgress(1000);
    progressBar.setSecondaryProgress(1000);
  }

  /**
   * The icon and the player's mute flag follow the new player's current mute state; the click
   * listener is set again each time a player is attached.
   */
  @Override
  public void setPlayer(PlayerControl mediaPlayer) {
    this.mediaPlayer = mediaPlayer;
    if (mediaPlayer.isMuted()) {
      setMuteOn();
    } else {
      setMuteOff();
    }
    if (muteIcon != null) {
      muteIcon.setOnClickListener(new MuteClickListener(this));
    }
  }

  public boolean isControlsShown() {
    return controlsShown;
  }

  /**
   * updateProgress runs at once so the bar does not show a stale value when it appears.
   */
  public void showControls() {
    if (!controlsShown) {
      progressBar.setVisibility(View.VISIBLE);
      updateProgress();
      controlsShown = true;
    }
  }

  public void hideControls() {
    if (controlsShown) {
      progressBar.setVisibility(View.GONE);
      if (timeLayout != null) {
        timeLayout.setVisibility(View.GONE);
      }
      controlsShown = false;
    }
  }

  /**
   * Sends message 1 at once, not delayed; stopProgressUpdates removes the same message.
   */
  protected final void startProgressUpdates() {
    handler.sendEmptyMessage(1);
  }

  protected final void stopProgressUpdates() {
    handler.removeMessages(1);
  }

  /**
   * Toggles the current mute state.
   */
  final void refreshMute() {
    if (muted) {
      setMuteOff();
    } else {
      setMuteOn();
    }
  }

  public void setMuteOn() {
    muted = true;
    if (muteIcon != null) {
      muteIcon.setImageResource(R.drawable.mute_on);
    }
    if (mediaPlayer != null) {
      mediaPlayer.setMute(true);
    }
  }

  public void setMuteOff() {
    muted = false;
    if (muteIcon != null) {
      muteIcon.setImageResource(R.drawable.mute_off);
    }
    if (mediaPlayer != null) {
      mediaPlayer.setMute(false);
    }
  }

  /**
   * lastDuration holds the previous duration, so the duration label is rewritten only when the
   * duration changes. Durations of 3,600,000 ms and up use the hours format. Returns 0 when there
   * is no player or the duration is not positive; that check also keeps the division below from
   * dividing by zero.
   */
  protected int updateProgress() {
    int position = 0;
    if (mediaPlayer != null) {
      int current = mediaPlayer.getCurrentPosition();
      int duration = mediaPlayer.getDuration();
      long previousDuration = lastDuration;
      // lastDuration is overwritten before the check, so a non-positive duration is also
      // remembered and the label is rewritten once a valid duration arrives.
      this.lastDuration = duration;
      if (lastDuration > 0) {
        if (previousDuration != duration) {
          // showHours is chosen only when the duration changes and is reused on later calls for
          // the position label, so both labels share one format; 3,599,999 ms divides to 0 and
          // uses the minutes format.
          if (duration / 3600000 == 0 && durationView != null) {
            showHours = false;
            durationView.setText(TextUtil.stringForTimeInMinutes(duration));
          } else if (durationView != null) {
            showHours = true;
            durationView.setText(TextUtil.stringForTime(duration));
          }
        }
        if (showHours && timeView != null) {
          timeView.setText(TextUtil.stringForTime(current));
        } else if (timeView != null) {
          timeView.setText(TextUtil.stringForTimeInMinutes(current));
        }
        // The long product avoids int overflow on long videos; 30,000 ms of 120,000 ms gives
        // 30,000 * 1000 / 120,000 = 250.
        int progress = (int) (current * 1000L / duration);
        // Scales the 0 to 100 buffer percentage to the same 0 to 1000 range; 45% gives 450.
        int buffer = mediaPlayer.getBufferPercentage() * 1000 / 100;

        if (progressBar != null) {
          progressBar.setProgress(progress);
          progressBar.setSecondaryProgress(buffer);
        }

        // show buffer toast
        if (progress > 100 && buffer < progress
            && System.currentTimeMillis() - lastBufferToastTime > 15 * DateUtils.SECOND_IN_MILLIS) {
          // Reached only when playback is past 10% (progress above 100) and the buffered mark is
          // behind it; recording the time allows at most one toast per 15 seconds.
          lastBufferToastTime = System.currentTimeMillis();
          Toast.makeText(Nirvana.getAppContext(), R.string.video_buffering, Toast.LENGTH_SHORT)
              .show();
        }
        // The position is returned only when the duration is positive; otherwise the method
        // returns 0.
        position = current;
      }
    }
    return position;
  }

}
