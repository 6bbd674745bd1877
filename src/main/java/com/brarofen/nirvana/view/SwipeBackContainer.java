/*
 * Lets the user drag a page's content to the right to close it. onInterceptTouchEvent records the
 * down point and claims the gesture once it becomes a rightward, mostly horizontal drag.
 * onTouchEvent then shifts every child by the drag distance and fades the background view in step.
 * On release it slides the children out or back over 200 ms. A close reports onCloseStart at
 * release and onClosed through a SwipeCloseListener when the last child's slide ends. downX, downY
 * and dragging carry the gesture between the two touch methods.
 */
package com.brarofen.nirvana.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

/**
 * A frame whose content can be dragged to the right to close the page: let go past a third of its
 * width, the content slides out and the CloseCallback is told; short of that, it slides back. The
 * background view fades out as the content moves away.
 */
public class SwipeBackContainer extends FrameLayout {

  /**
   * One duration shared by the children's slide and the background's fade, so both finish
   * together.
   */
  private static final long SLIDE_MS = 200;

  /**
   * Pixels a finger must move before the drag is taken from the children; read once from the
   * system's ViewConfiguration.
   */
  private final int touchSlop;
  private View backgroundView;
  private CloseCallback callback;
  private float downX;
  private float downY;
  /**
   * Set from the move that claims the gesture until its up or cancel; onTouchEvent runs its own
   * handling only while this is set.
   */
  private boolean dragging;

  public SwipeBackContainer(Context context) {
    this(context, null);
  }

  public SwipeBackContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public void setBackgroundView(View backgroundView) {
    this.backgroundView = backgroundView;
  }

  public void setCloseCallback(CloseCallback callback) {
    this.callback = callback;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // Each new gesture starts unclaimed and is measured from this point.
        downX = event.getX();
        downY = event.getY();
        dragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        // With a slop of 24 px, moving 60 px right and 20 px down claims the gesture (60 > 24 and
        // 60 > 40); 60 px right and 35 px down does not (60 < 70).
        float dx = event.getX() - downX;
        // Only a mostly horizontal drag to the right is taken from the children.
        dragging = dx > touchSlop && dx > 2 * Math.abs(event.getY() - downY);
        break;
      default:
        break;
    }
    // Returning true takes this event and the rest of the gesture from the children; the framework
    // sends them a cancel and routes later events to onTouchEvent.
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // A gesture this container did not claim gets the plain FrameLayout handling.
    if (!dragging) {
      return super.onTouchEvent(event);
    }
    // Dragging back past the down point pins the content at its resting place instead of moving it
    // left.
    float offset = Math.max(0, event.getX() - downX);
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_MOVE:
        moveContent(offset);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Cleared before the slide so the next gesture starts unclaimed.
        dragging = false;
        // Only a release can close; a cancel always slides back. The width is integer-divided, so
        // on a 1080 px frame the threshold is 360: letting go at 361 px closes, and at 360 px the
        // content slides back.
        boolean close = event.getActionMasked() == MotionEvent.ACTION_UP && offset > getWidth() / 3;
        // Told before the slide starts; onClosed follows only when the slide ends.
        if (close && callback != null) {
          callback.onCloseStart();
        }
        slideContent(close);
        break;
      default:
        break;
    }
    return true;
  }

  private void moveContent(float offset) {
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setTranslationX(offset);
    }
    // Alpha falls in a straight line with the offset, so 540 px on a 1080 px frame gives 0.5. A
    // frame not yet laid out (width 0) leaves the alpha alone instead of dividing by zero.
    if (backgroundView != null && getWidth() > 0) {
      backgroundView.setAlpha(1 - offset / getWidth());
    }
  }

  private void slideContent(boolean close) {
    ViewPropertyAnimator last = null;
    for (int i = 0; i < getChildCount(); i++) {
      // Each child animates to the frame's width when closing, or to 0 otherwise.
      // setListener(null) clears a close listener a child's animator may still hold from an
      // earlier slide, so a slide back cannot report onClosed.
      last = getChildAt(i).animate().translationX(close ? getWidth() : 0).setDuration(SLIDE_MS)
          .setListener(null);
    }
    if (backgroundView != null) {
      backgroundView.animate().alpha(close ? 0 : 1).setDuration(SLIDE_MS);
    }
    // Only one child's animator reports the end, so onClosed comes once; with no children it never
    // comes.
    if (last != null && close) {
      last.setListener(new SwipeCloseListener(this));
    }
  }

  /**
   * Reached from SwipeCloseListener when the slide-out animation has ended.
   */
  void onClosed() {
    if (callback != null) {
      callback.onClosed();
    }
  }

}
