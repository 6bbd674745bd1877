/*
 * A FrameLayout that adds a centred indeterminate ProgressBar lazily; show adds it if needed and
 * makes the frame visible, and hide makes the frame gone.
 */
package com.brarofen.nirvana.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinner over whatever is loading, shown and hidden by its owner.
 */
public class LoadingView extends FrameLayout {

  private ProgressBar progress;

  public LoadingView(Context context) {
    super(context);
  }

  public LoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Adds the spinner, once.
   */
  public void init() {
    // The null check means repeated init or show calls add only one spinner.
    if (progress == null) {
      progress = new ProgressBar(getContext());
      progress.setIndeterminate(true);
      // WRAP_CONTENT with CENTER gravity keeps the spinner at its own size in the middle of the
      // frame.
      addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
          Gravity.CENTER));
    }
  }

  public void show() {
    init();
    setVisibility(VISIBLE);
  }

  public void hide() {
    // GONE, not INVISIBLE, so the frame takes no space while hidden; the spinner stays added for
    // the next show.
    setVisibility(GONE);
  }

}
