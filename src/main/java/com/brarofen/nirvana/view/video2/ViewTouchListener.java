/*
 * Turns drags on the full-screen video into seeking or volume changes. The down event records the
 * start point, playback position and current volume, some of them in shared fields of the
 * FullMediaController. The first move past the slop fixes the mode for the whole gesture, and
 * later moves update the progress or volume overlay. The up or cancel seeks if the gesture was
 * seeking, then resets both modes and hides the overlays.
 */
package com.brarofen.nirvana.view.video2;

import android.content.Context;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.brarofen.base.utils.TextUtil;

/**
 * Full-screen gestures. A sideways drag seeks, the whole width spanning the whole video; an
 * upward or downward drag sets the volume, a third of the screen height spanning silent to full.
 * A plain tap is left to the click listener.
 */
class ViewTouchListener implements View.OnTouchListener {

  private final FullMediaController controller;
  private final int touchSlop;
  private boolean adjustingVolume;
  private int touchVolume;

  ViewTouchListener(FullMediaController controller) {
    this.controller = controller;
    Context context = controller.videoView.getContext();
    // Sets the controller's audioManager, which onTouch reads on every down.
    controller.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    FullMediaController c = controller;
    float dx = event.getX() - c.touchX;
    // Positive when the finger has moved up.
    float dy = c.touchY - event.getY();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        c.touchX = event.getX();
        c.touchY = event.getY();
        c.touchPosition = c.mediaPlayer == null ? 0 : c.mediaPlayer.getCurrentPosition();
        touchVolume = c.volumeProgress.getMax()
            * c.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            / c.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Not consumed, so the view's own click handling still sees the tap.
        return false;
      case MotionEvent.ACTION_MOVE:
        if (!c.touchSeeking && !adjustingVolume) {
          // Seeking needs a mostly horizontal move and a known duration; otherwise a vertical move
          // past the slop adjusts the volume.
          if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && c.mediaPlayer != null
              && c.mediaPlayer.getDuration() > 0) {
            c.touchSeeking = true;
          } else if (Math.abs(dy) > touchSlop) {
            adjustingVolume = true;
          }
        }
        if (c.touchSeeking) {
          c.progressLayout.setVisibility(View.VISIBLE);
          c.progressTime.setText(TextUtil.stringForTimeInMinutes(seekPosition(view, dx)));
          c.progressDuration.setText(
              TextUtil.stringForTimeInMinutes(c.mediaPlayer.getDuration()));
        } else if (adjustingVolume) {
          // One pixel of vertical drag is one progress step, clamped to 0..max. With a max of 100
          // and volume 5 of 15, the start is 33; a 30 px upward drag gives 63, set as stream
          // volume 63 * 15 / 100 = 9.
          int progress = Math.max(0, Math.min(c.volumeProgress.getMax(), touchVolume + (int) dy));
          c.volumeLayout.setVisibility(View.VISIBLE);
          c.volumeProgress.setProgress(progress);
          // Flags 0, so no system volume panel appears.
          c.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress
              * c.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
              / c.volumeProgress.getMax(), 0);
        }
        // Once a mode is set, the moves are consumed.
        return c.touchSeeking || adjustingVolume;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Returning true on release keeps the view from also reading the drag as a click.
        boolean handled = c.touchSeeking || adjustingVolume;
        if (c.touchSeeking) {
          // The seek happens only on release, even on a cancel; moves only preview the target
          // time.
          c.videoView.seekTo(seekPosition(view, dx));
        }
        c.touchSeeking = false;
        adjustingVolume = false;
        c.progressLayout.setVisibility(View.GONE);
        c.volumeLayout.setVisibility(View.GONE);
        return handled;
      default:
        return false;
    }
  }

  private int seekPosition(View view, float dx) {
    // The arithmetic is in float, so long durations do not overflow int. On a 1920 px wide view, a
    // 480 px drag over a 600000 ms video gives 150000 ms, which is passed with the down position
    // to clampPosition; leftward drags give negative deltas.
    int delta = (int) (dx * controller.mediaPlayer.getDuration() / view.getWidth());
    return controller.clampPosition(controller.touchPosition, delta);
  }
}
