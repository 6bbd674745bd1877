package com.brarofen.launcher_lite.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A sheet that slides up at the bottom of an activity, over a dimmed overlay added to its decor
 * view. A tap beside the sheet or BACK dismisses it: it slides out, removes itself and tells its
 * DismissCallback.
 */
public class CommonPopupView extends FrameLayout {

  private static final int DURATION_MS = 300;
  private static final int DIM_COLOR = 0x80000000;

  final Activity activity;
  DismissCallback dismissCallback;
  private View contentView;
  private boolean dismissing;

  private CommonPopupView(Activity activity) {
    super(activity);
    this.activity = activity;
    setBackgroundColor(DIM_COLOR);
    setOnClickListener(new PopupClickListener(this));
    setOnKeyListener(new PopupKeyListener(this));
    setFocusableInTouchMode(true);
  }

  public static CommonPopupView create(Activity activity) {
    return new CommonPopupView(activity);
  }

  /**
   * The sheet, at the bottom. It takes its own taps, so that only taps beside it dismiss.
   */
  public void setContentView(View view) {
    removeAllViews();
    contentView = view;
    view.setClickable(true);
    addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
        Gravity.BOTTOM));
  }

  public void setOnDismissListener(DismissCallback callback) {
    dismissCallback = callback;
  }

  public void show() {
    ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    // Focused, so that BACK reaches the key listener before the activity.
    requestFocus();
    contentView.setTranslationY(getResources().getDisplayMetrics().heightPixels);
    contentView.animate().translationY(0).setInterpolator(new EaseOutQuintInterpolator())
        .setDuration(DURATION_MS);
  }

  /**
   * Once only: a second tap while the sheet slides out does nothing.
   */
  public void dismiss() {
    if (dismissing) {
      return;
    }
    dismissing = true;
    contentView.animate().translationY(contentView.getHeight())
        .setInterpolator(new EaseOutQuintInterpolator()).setDuration(DURATION_MS);
    postDelayed(new PopupDismissRunnable(this), DURATION_MS);
  }
}
