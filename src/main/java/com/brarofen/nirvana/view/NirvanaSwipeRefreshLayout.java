/*
 * Adds an optional empty view to SwipeRefreshLayout, either set directly or inflated from a layout
 * id on the first showEmptyView. The view is added as a child lazily and filled by the
 * EmptyViewRender on each show. onMeasure and onLayout stretch it over the whole layout.
 */
package com.brarofen.nirvana.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Pull-to-refresh around a list, with an empty view laid over the list when it has no items.
 */
public class NirvanaSwipeRefreshLayout extends SwipeRefreshLayout {

  private View emptyView;
  private int emptyLayoutId;
  private EmptyViewRender emptyViewRender;

  public NirvanaSwipeRefreshLayout(Context context) {
    super(context);
  }

  public NirvanaSwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setSwipeRefreshEnabled(boolean enabled) {
    // Disabling turns off the pull gesture; the list inside still scrolls.
    setEnabled(enabled);
  }

  public boolean isRefreshIndicatorShown() {
    // True while the refresh spinner shows, whether a pull or code started it.
    return isRefreshing();
  }

  /**
   * Null: nothing is shown over an empty list.
   */
  public void setEmptyView(View emptyView) {
    // The old view is taken out of the layout; the new one is added only when it is first shown.
    if (this.emptyView != null) {
      removeView(this.emptyView);
    }
    // A view set here wins over emptyLayoutId, which is used only while emptyView is null.
    this.emptyView = emptyView;
  }

  /**
   * The empty view is inflated from this layout when first shown, unless one was set.
   */
  public void setEmptyLayoutId(int emptyLayoutId) {
    // Takes effect only while no empty view exists; 0 means none.
    this.emptyLayoutId = emptyLayoutId;
  }

  public void setEmptyViewRender(EmptyViewRender emptyViewRender) {
    this.emptyViewRender = emptyViewRender;
  }

  public void showEmptyView() {
    // Inflated once, with this as parent for its layout params but not attached; later calls reuse
    // it.
    if (emptyView == null && emptyLayoutId != 0) {
      emptyView = LayoutInflater.from(getContext()).inflate(emptyLayoutId, this, false);
    }
    // With neither a view nor a layout id there is nothing to show.
    if (emptyView == null) {
      return;
    }
    if (emptyView.getParent() == null) {
      // Added after the list, so the list stays the view that is pulled.
      addView(emptyView);
    }
    // Rendered on every show, so its content can change between shows.
    if (emptyViewRender != null) {
      emptyViewRender.render(emptyView);
    }
    // Made visible last, after it is attached and filled.
    emptyView.setVisibility(VISIBLE);
  }

  public void hideEmptyView() {
    if (emptyView != null) {
      // Hidden, not removed, so the next show reuses it without adding it again.
      emptyView.setVisibility(GONE);
    }
  }

  // SwipeRefreshLayout sizes and places only the list; the empty view takes the same place.
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The parent check skips a view that is set but not yet shown, or one attached elsewhere.
    if (emptyView != null && emptyView.getParent() == this) {
      // EXACTLY at the layout's own size: a 1080 by 1600 layout measures the empty view at 1080 by
      // 1600.
      emptyView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (emptyView != null && emptyView.getParent() == this) {
      // Placed from 0,0 to cover the whole layout, without regard to padding.
      emptyView.layout(0, 0, getWidth(), getHeight());
    }
  }
}
