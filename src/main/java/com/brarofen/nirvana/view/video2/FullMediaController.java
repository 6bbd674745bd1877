/*
 * Full-screen controller that fades a center layout, a bottom layout and a provider view in and
 * out with 200 ms animators, and hides them again three seconds after they are shown. The hide is
 * driven by a handler on the main looper. The constructor wires the play button, clicks and
 * touches on the video view to listener objects that call back into this instance. `controlsShown`
 * (inherited) and `animating` guard both showControls and hideControls, so a new fade starts only
 * when none is marked as running and the controls are in the opposite state.
 */
package com.brarofen.nirvana.view.video2;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.utils.DisplayUtils;
import com.brarofen.nirvana.video.PlayerControl;

public class FullMediaController extends MediaControllerImpl {

  /**
   * Pixel size of 60 dp, computed once at class load from the application context.
   */
  static final int controlSize = (int) DisplayUtils.dpToPx(Nirvana.getAppContext(), 60.0F);
  /**
   * A third of the screen height in pixels, used as the volume bar's maximum, so that bar's range
   * is in pixels; a 1920-pixel-high screen gives 640.
   */
  static final int maxVolume = DisplayUtils.getScreenHeight(Nirvana.getAppContext()) / 3;

  AudioManager audioManager;

  View centerLayout;
  View bottomLayout;

  View provider;
  private HideHandler hideHandler;
  private AnimatorListenerAdapter animatorListener;

  boolean controlsVisible;
  boolean animating;

  float touchX;
  float touchY;
  int touchPosition;
  boolean touchSeeking;

  public FullMediaController(VideoPlayView videoView) {
    super(videoView);

    // Calls the base version directly because the override in this class uses centerLayout and
    // hideHandler, which are still null at this point in the constructor; the base version sets
    // controlsShown and shows the progress bar.
    super.showControls();

    volumeProgress.setMax(maxVolume);

    centerLayout = videoView.findViewById(R.id.center_layout);
    bottomLayout = videoView.findViewById(R.id.bottom_layout);
    provider = videoView.findViewById(R.id.provider);

    // Bound to the main looper; scheduleAutoHide posts message 0 to it with a delay.
    hideHandler = new HideHandler(this, Looper.getMainLooper());
    animatorListener = new ControlsAnimatorListener(this);

    playButton.setOnClickListener(new PlayButtonListener(this));
    videoView.setOnClickListener(new ViewClickListener(this));
    videoView.setOnTouchListener(new ViewTouchListener(this));

  }

  /**
   * After the base class mirrors the player's mute state, this turns sound back on, so each player
   * handed to the full-screen controller plays unmuted.
   */
  @Override
  public void setPlayer(PlayerControl mediaPlayer) {
    super.setPlayer(mediaPlayer);
    setMuteOff();
  }

  /**
   * Keeps position + delta within 0 to the player's duration; with a 60000 ms duration, 5000 -
   * 8000 gives 0 and 58000 + 5000 gives 60000.
   */
  final int clampPosition(int position, int delta) {
    int newPosition = position + delta;
    if (newPosition < 0) {
      newPosition = 0;
    }
    return newPosition > mediaPlayer.getDuration() ? mediaPlayer.getDuration() : newPosition;
  }

  /**
   * Unlike the base reset, this leaves the progress bar and time layout alone and shows the
   * controls, which also restarts the auto-hide timer.
   */
  @Override
  public void reset() {
    videoView.reset();
    showControls();
  }

  /**
   * The icon is set to pause while the button is hidden, so it already shows pause when it
   * reappears.
   */
  @Override
  public void showLoading() {
    super.showLoading();
    playButton.setVisibility(View.INVISIBLE);
    ((ImageView) playButton).setImageResource(R.drawable.pause_white);
  }

  @Override
  public void showPlaying() {
    super.showPlaying();
    playButton.setVisibility(View.VISIBLE);
    ((ImageView) playButton).setImageResource(R.drawable.pause_white);
  }

  @Override
  public void showPaused() {
    super.showPaused();
    playButton.setVisibility(View.VISIBLE);
    ((ImageView) playButton).setImageResource(R.drawable.play_white);
  }

  /**
   * scheduleAutoHide runs before the guard, so every call restarts the three-second timer even
   * when the controls are already shown or an animation is running.
   */
  @Override
  public void showControls() {
    scheduleAutoHide();
    if (!animating && !controlsShown) {
      controlsShown = true;
      animating = true;

      centerLayout.setVisibility(View.VISIBLE);
      ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
      animator.setDuration(200);
      centerLayout.setVisibility(View.VISIBLE);
      bottomLayout.setVisibility(View.VISIBLE);
      provider.setVisibility(View.VISIBLE);
      animator.addUpdateListener(new ShowUpdateListener(this));
      animator.addListener(new ShowEndListener(this));
      animator.start();
    }
  }

  @Override
  public void hideControls() {
    if (!animating && controlsShown) {
      controlsShown = false;
      animating = true;
      // Drops any pending auto-hide message, since the controls are already being hidden here.
      hideHandler.removeCallbacksAndMessages(null);
      centerLayout.setVisibility(View.VISIBLE);
      ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
      animator.setDuration(200);
      animator.addUpdateListener(new HideUpdateListener(this));
      animator.addListener(new HideEndListener(this));
      animator.start();
    }
  }

  /**
   * Removing pending messages first keeps at most one hide queued; each call pushes the hide back
   * to 3000 ms from now.
   */
  final void scheduleAutoHide() {
    hideHandler.removeCallbacksAndMessages(null);
    hideHandler.sendEmptyMessageDelayed(0, 3000);
  }

}
