/*
 * Shows a bar over a target view whose layout has no frame of its own. attach places the bar at
 * the bottom of a FrameLayout or RelativeLayout target, or else wraps the target in a tagged
 * FrameLayout that later bars reuse. A bar then runs through attach, the enter animation,
 * InAnimationListener posting HideRunnable, hide, the exit animation, and OutAnimationListener
 * calling removeFromParent. shown is the state that all of these share. The static helpers find an
 * existing bar by the snackbar id under the target's container, so that a new bar replaces it.
 */
package com.brarofen.nirvana.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarofen.nirvana.R;

/**
 * Bottom bar with a tip and one action, laid over a target view. The shown flag guards against a
 * double attach and a double hide.
 */
public class SnackbarView extends RelativeLayout {
    /**
     * A fixed height in pixels taken from the sliding bar dimension, used in both kinds of layout
     * params.
     */
    private int barHeight;
    private TextView tipView;
    private TextView actionView;
    /**
     * Package-visible; true from attach until hide or removeFromParent.
     */
    boolean shown;
    /**
     * One instance per bar, reused by every scheduleHide call.
     */
    private Runnable hideRunnable = new HideRunnable(this);

    public SnackbarView(Context context) {
        super(context);
        initView(context);
    }

    public SnackbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SnackbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds a bar from a tip resource and listener, replacing any bar already in the target's
     * container.
     */
    public static SnackbarView show(View view, int tip, int duration, OnClickListener listener) {
        SnackbarView snackbar = new SnackbarView(view.getContext());
        // tip is a string resource id, so the int overload of setTipText is the one called.
        snackbar.setTipText(tip);
        // This overload takes a resource id, not a Drawable.
        snackbar.setBackground(R.color.nirvana_divider);
        // With a null listener, a tap on the action still hides the bar, because
        // ClickListenerAdapter skips the null and SnackbarClickListener hides afterwards.
        snackbar.setAction(new ClickListenerAdapter(listener));
        attachAndShow(view, snackbar, duration);
        return snackbar;
    }

    public static void attachAndShow(View target, SnackbarView snackbar, int duration) {
        // Starts hiding any bar already found for the target before the new one is added.
        dismiss(target);
        // The old bar only starts its exit animation here, so both bars can show briefly while it
        // slides out.
        snackbar.attach(target, duration);
    }

    public static void dismiss(View target) {
        // The search uses only the shared snackbar id, so any bar under the same container is
        // found, whichever target it was attached for.
        SnackbarView snackbar = findSnackbar(target);
        if (snackbar != null) {
            snackbar.hide();
        }
    }

    /**
     * Searches the wrapping frame if the target was wrapped earlier, otherwise the target itself;
     * returns null when no bar is found.
     */
    public static SnackbarView findSnackbar(View target) {
        View container = findContainer(target);
        // findViewById checks the container itself as well as all of its descendants.
        return (SnackbarView) container.findViewById(R.id.snackbar);
    }

    private static View findContainer(View view) {
        // Only a parent tagged snackbar_container counts; any other parent leaves the target as
        // the search root.
        View parent = (View) view.getParent();
        if (parent != null && parent.getTag(R.id.snackbar_container) != null) {
            return parent;
        }
        return view;
    }

    private void initView(Context context) {
        // The inflated layout's children become this view's own, so tip and action can be found by
        // id right afterwards.
        LayoutInflater.from(context).inflate(R.layout.nirvana_design_layout_snackbar2, this, true);
        this.tipView = (TextView) findViewById(R.id.tip);
        this.actionView = (TextView) findViewById(R.id.action);
        this.barHeight = context.getResources().getDimensionPixelSize(R.dimen.nirvana_sliding_bar_height);
        this.shown = false;
        // Clickable so touches on the bar are consumed instead of reaching the views beneath it.
        setClickable(true);
    }

    public TextView getTipView() {
        return this.tipView;
    }

    public TextView getActionView() {
        return this.actionView;
    }

    public void setActionIcon(int actionIcon) {
        // The icon goes to the left of the action text, and 0 leaves the other sides without a
        // drawable.
        this.actionView.setCompoundDrawablesWithIntrinsicBounds(actionIcon, 0, 0, 0);
    }

    public void setActionText(CharSequence action) {
        this.actionView.setText(action);
    }

    public void setTipText(CharSequence tip) {
        this.tipView.setText(tip);
    }

    public void setActionText(int actionText) {
        this.actionView.setText(actionText);
    }

    public void setTipText(int tipText) {
        this.tipView.setText(tipText);
    }

    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    public CharSequence getActionText() {
        return this.actionView.getText();
    }

    public CharSequence getTipText() {
        return this.tipView.getText();
    }

    public void setAction(SnackbarAction action) {
        // Every tap runs the action and then hide, and hide disables the action view, so further
        // taps during the exit do nothing.
        this.actionView.setOnClickListener(new SnackbarClickListener(this, action));
    }

    void attach(View target, int duration) {
        // No-op while already shown; hide or removeFromParent must clear shown first.
        if (!this.shown) {
            this.shown = true;
            // Re-enables the action that hide disabled.
            this.actionView.setEnabled(true);
            // The id is what findSnackbar searches for, so it is set before the bar joins any
            // container.
            setId(R.id.snackbar);
            if (target instanceof FrameLayout) {
                // A FrameLayout target hosts the bar itself, drawn over its children at the
                // bottom.
                attachToFrame((FrameLayout) target);
            } else if (target instanceof RelativeLayout) {
                // A RelativeLayout target also hosts the bar directly, aligned to the target's
                // bottom edge.
                attachToRelative((RelativeLayout) target);
            } else {
                // Any other target must have a ViewGroup parent, which the wrapping below relies
                // on.
                ViewGroup parent = (ViewGroup) target.getParent();
                // A tagged parent is a frame made by an earlier call, so it is reused instead of
                // wrapping again.
                if (parent.getTag(R.id.snackbar_container) != null) {
                    attachToFrame((FrameLayout) parent);
                } else {
                    // Wrap the target in a new FrameLayout so the bar can overlay it
                    ViewGroup.LayoutParams params = target.getLayoutParams();
                    // Keeps the target's index and layout params so the frame takes exactly its
                    // place in the parent.
                    int index = parent.indexOfChild(target);
                    parent.removeView(target);
                    FrameLayout frame = new FrameLayout(target.getContext());
                    frame.setTag(R.id.snackbar_container, Boolean.TRUE);
                    // For example, a target that was child 2 with weight 1 leaves a frame in its
                    // place as child 2 with weight 1.
                    parent.addView(frame, index, params);
                    // The target fills the frame, which has taken over the target's old size.
                    frame.addView(target, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT));
                    attachToFrame(frame);
                }
            }
            // Raises the bar above its siblings so it draws over the target's content.
            bringToFront();
            // The duration is carried to the end of the enter animation, so the bar's time counts
            // from when it has fully slid in.
            animateIn(duration);
        }
    }

    public void hide() {
        if (this.shown) {
            this.shown = false;
            // Disabled during the exit animation so the action cannot fire again.
            this.actionView.setEnabled(false);
            // The view leaves its parent only when the exit animation ends, through
            // OutAnimationListener.
            animateOut();
        }
    }

    private void attachToFrame(FrameLayout frame) {
        // Full width, barHeight tall, and pinned to the bottom of the frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, this.barHeight);
        params.gravity = Gravity.BOTTOM;
        frame.addView(this, params);
    }

    private void attachToRelative(RelativeLayout frame) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, this.barHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        frame.addView(this, params);
    }

    private void animateOut() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.nirvana_design_snackbar_out);
        // Both animations run for 300 ms, whatever duration the animation resource sets.
        anim.setDuration(300L);
        anim.setAnimationListener(new OutAnimationListener(this));

        startAnimation(anim);
    }

    private void animateIn(int duration) {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.nirvana_design_snackbar_in);
        anim.setDuration(300L);
        anim.setAnimationListener(new InAnimationListener(this, duration));
        startAnimation(anim);
    }

    void scheduleHide(int duration) {
        // The delay is counted in ms on the view's own queue, starting from the end of the enter
        // animation.
        postDelayed(this.hideRunnable, duration);
    }

    final void removeFromParent() {
        // Stops any running animation before detaching; shown is cleared so a later attach is
        // accepted.
        clearAnimation();

        // A bar that is already detached skips the removal but still clears shown.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        this.shown = false;
    }

    private boolean isNotLongDuration(int duration) {
        return !isLongDuration(duration);
    }

    private boolean isLongDuration(int duration) {
        return duration == 3500;
    }
}
