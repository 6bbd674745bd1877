/*
 * A full-window overlay made with create, filled with setContentView and shown with show, which
 * adds it to the activity's decor view and starts the slide-in. dismiss slides the content down
 * and then, after the same duration, posts a PopupDismissRunnable. The click and key listeners are
 * each handed this view. setContentView must come before show and dismiss, since both animate
 * contentView, which is null until it is set.
 */
package com.brarofen.launcher_lite.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.brarofen.launcher_lite.R;

/**
 * A sheet laid over the activity's window: its content slides up from the bottom over a dimmed
 * screen. A tap on the dim or BACK dismisses it; once it has slid away it leaves the window and
 * tells its DismissCallback.
 */
public class CommonPopupView extends FrameLayout {

  /**
   * Length in milliseconds of both slides, and also the delay before removal, so the view leaves
   * as the slide-out ends.
   */
  private static final int ANIMATION_DURATION = 300;

  final Activity activity;
  DismissCallback dismissCallback;
  private View contentView;
  /**
   * Set by the first dismiss and never reset in this class.
   */
  private boolean dismissing;

  private CommonPopupView(Activity activity) {
    super(activity);
    this.activity = activity;
    setBackgroundColor(getResources().getColor(R.color.bg_popup_dim));
    setOnClickListener(new PopupClickListener(this));
    // Focused while shown, so that BACK reaches the key listener.
    setFocusableInTouchMode(true);
    setOnKeyListener(new PopupKeyListener(this));
  }

  public static CommonPopupView create(Activity activity) {
    return new CommonPopupView(activity);
  }

  public void setContentView(View view) {
    // Any earlier content is removed first, so the overlay holds at most one child.
    removeAllViews();
    contentView = view;
    // Taps on the sheet itself stay there instead of reaching the dim, which dismisses.
    contentView.setClickable(true);
    // Full width, the content's own height, pinned to the bottom edge of the dim.
    addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
        Gravity.BOTTOM));
  }

  public void setOnDismissListener(DismissCallback callback) {
    dismissCallback = callback;
  }

  public void show() {
    ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    requestFocus();
    // Starts one full sheet height below its place (fromY 1) and rises to its laid-out position
    // (0).
    contentView.startAnimation(slide(1f, 0f));
  }

  /**
   * Slides the sheet away; PopupDismissRunnable then takes the view out of the window. Later calls
   * while it goes are ignored.
   */
  public void dismiss() {
    if (dismissing) {
      return;
    }
    dismissing = true;
    // Moves from 0 down to one sheet height; fill-after keeps it out of sight until the view is
    // removed.
    contentView.startAnimation(slide(0f, 1f));
    // The 300 ms delay matches the animation, so removal follows the end of the slide.
    postDelayed(new PopupDismissRunnable(this), ANIMATION_DURATION);
  }

  /**
   * A vertical move by fractions of the sheet's own height.
   */
  private static Animation slide(float fromY, float toY) {
    // X stays at 0 and only Y moves, by fractions of the sheet's height: slide(1f, 0f) on a 400 px
    // sheet starts 400 px lower.
    TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY,
        Animation.RELATIVE_TO_SELF, toY);
    animation.setDuration(ANIMATION_DURATION);
    animation.setInterpolator(new EaseOutQuintInterpolator());
    // Keeps the end position after the animation ends; without it the sheet would jump back before
    // the removal runs.
    animation.setFillAfter(true);
    return animation;
  }
}
