/*
 * Keeps one bar on screen across the app through the static current reference and a main-looper
 * handler. show records the new bar in current, after dismissing a different bar held there, and
 * then posts MSG_SHOW. Each message carries its bar as the object, and SnackbarHandlerCallback
 * receives every one of them. After the enter animation, onAnimationFinished with a positive
 * duration posts a delayed MSG_HIDE. After the slide-out, a zero duration removes the view and
 * clears current, but only if current still names this bar.
 */
package com.brarofen.nirvana.snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarofen.nirvana.R;

/**
 * A bar with a message and an optional action along the bottom of a view's frame, as in the design
 * library: make, set up, show. It slides in, stays for its duration and slides out, or goes on
 * dismiss(). One bar shows at a time: showing another dismisses it. Showing and hiding run on the
 * main thread's handler (SnackbarHandlerCallback).
 */
public final class Snackbar implements SnackbarHost {

  // How long a bar stays when make() is given no positive duration, in ms.
  private static final int DEFAULT_DURATION = 2750;
  /**
   * The time in ms for both the enter animation and the slide-out; dismiss and the timed hide pass
   * it in arg1.
   */
  private static final int ANIMATION_DURATION = 250;
  /**
   * removeMessages(MSG_HIDE, this) only finds this bar's messages because each message's object is
   * its bar.
   */
  static final int MSG_SHOW = 0;
  static final int MSG_HIDE = 1;

  /**
   * Static and tied to the main looper, so messages sent from any thread run on the UI thread, and
   * one callback serves every bar.
   */
  static final Handler handler = new Handler(Looper.getMainLooper(), new SnackbarHandlerCallback());

  // The bar on screen, or about to be.
  private static SnackbarRef current;

  final SnackbarLayout view;
  /**
   * The frame that findParent chose; the view is added to it and removed from it.
   */
  private final ViewGroup parent;
  private final int duration;

  private Snackbar(ViewGroup parent, CharSequence text, int duration) {
    this.parent = parent;
    this.duration = duration;
    view = new SnackbarLayout(parent.getContext());
    view.tipView.setText(text);
  }

  public static Snackbar make(View view, CharSequence text, int duration) {
    // A duration of 0 or less falls back to DEFAULT_DURATION, so make(v, text, -1) stays for 2750
    // ms; findParent must find a frame, because the constructor reads its context.
    return new Snackbar(findParent(view), text, duration > 0 ? duration : DEFAULT_DURATION);
  }

  /**
   * The window's content frame above view, else the outermost frame above it.
   */
  private static ViewGroup findParent(View view) {
    // The search starts from view itself when it is a ViewGroup, so such a view is the result if
    // no FrameLayout lies on the way up.
    ViewGroup frame = view instanceof ViewGroup ? (ViewGroup) view : null;
    View v = view;
    while (v != null) {
      if (v instanceof FrameLayout) {
        if (v.getId() == android.R.id.content) {
          return (ViewGroup) v;
        }
        // Each frame met replaces the one before, so the outermost frame wins when the content
        // frame is never reached.
        frame = (ViewGroup) v;
      }
      ViewParent parent = v.getParent();
      v = parent instanceof View ? (View) parent : null;
    }
    return frame;
  }

  public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
    // The listener goes on the action view directly, so a tap runs it without dismissing the bar.
    view.actionView.setText(text);
    view.actionView.setOnClickListener(listener);
    view.actionView.setVisibility(View.VISIBLE);
    return this;
  }

  public Snackbar setActionTextColor(int color) {
    view.actionView.setTextColor(color);
    return this;
  }

  public View getView() {
    return view;
  }

  public void show() {
    // A different bar still held in current is dismissed first; if the weak reference gives null,
    // there is nothing to dismiss.
    if (current != null && !current.matches(this)) {
      SnackbarHost shown = current.viewRef.get();
      if (shown != null) {
        shown.dismiss();
      }
    }
    // current is replaced before MSG_SHOW runs, so a show that follows at once already sees this
    // bar as the current one.
    current = new SnackbarRef(duration, this);
    handler.obtainMessage(MSG_SHOW, this).sendToTarget();
  }

  @Override
  public void dismiss() {
    // Drops any pending timed hide, so that only this immediate hide runs.
    handler.removeMessages(MSG_HIDE, this);
    handler.obtainMessage(MSG_HIDE, ANIMATION_DURATION, 0, this).sendToTarget();
  }

  void showView() {
    // The view is added only once; a bar shown again restarts its enter animation in place.
    if (view.getParent() == null) {
      parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
    Animation in = AnimationUtils.loadAnimation(view.getContext(), R.anim.nirvana_design_snackbar_in);
    in.setDuration(ANIMATION_DURATION);
    // The listener is built with the display duration, the positive value that onAnimationFinished
    // reads as slid in.
    in.setAnimationListener(new SnackbarAnimationListener(this, duration));
    view.startAnimation(in);
  }

  /**
   * Slides the bar out over the given time; a bar not yet on screen just goes.
   */
  void hideView(int animationDuration) {
    handler.removeMessages(MSG_HIDE, this);
    if (view.getParent() == null) {
      // Zero goes straight to the removal branch and clears current without any animation.
      onAnimationFinished(0);
      return;
    }
    view.clearAnimation();
    // Moving the view down by its own height puts it below the frame's bottom edge; the listener
    // is built with 0, the value that onAnimationFinished treats as slid out.
    ViewCompat.animate(view).translationY(view.getHeight()).setDuration(animationDuration)
        .setListener(new SnackbarAnimatorListener(this, 0)).start();
  }

  /**
   * After an animation: a positive duration means the bar has slid in and stays that long; 0
   * means it has slid out and is taken away.
   */
  void onAnimationFinished(int duration) {
    if (duration > 0) {
      // For example, with a duration of 2750 the bar starts sliding out 2750 ms after it has fully
      // slid in.
      handler.sendMessageDelayed(handler.obtainMessage(MSG_HIDE, ANIMATION_DURATION, 0, this),
          duration);
    } else {
      // The view leaves the frame but stays in this object, so the same bar can be shown again.
      parent.removeView(view);
      // A newer bar shown in the meantime keeps its place in current.
      if (current != null && current.matches(this)) {
        current = null;
      }
    }
  }

  /**
   * The bar's view: the message and, at the right, the action (hidden until set).
   */
  static final class SnackbarLayout extends RelativeLayout {

    final TextView tipView;
    final TextView actionView;

    SnackbarLayout(Context context) {
      super(context);
      LayoutInflater.from(context).inflate(R.layout.nirvana_design_layout_snackbar2, this, true);
      tipView = (TextView) findViewById(R.id.tip);
      actionView = (TextView) findViewById(R.id.action);
      // Hidden until setAction makes it visible, so a bar with no action shows only the message.
      actionView.setVisibility(View.GONE);
      setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.nirvana_sliding_bar_height));
      setBackgroundResource(R.color.nirvana_divider);
    }

    /**
     * Fades the message and the action out, starting after delay, over duration (ms).
     */
    void animateChildren(int delay, int duration) {
      ViewCompat.animate(tipView).alpha(0f).setStartDelay(delay).setDuration(duration).start();
      ViewCompat.animate(actionView).alpha(0f).setStartDelay(delay).setDuration(duration).start();
    }
  }

}
