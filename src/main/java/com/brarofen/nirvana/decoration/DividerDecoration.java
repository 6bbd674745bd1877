/*
 * Supplies BaseItemDecoration's per-position hooks: a divider before every item after position 0,
 * of the fixed size, drawn with a drawable built from colorRes. getItemOffsets and onDraw record
 * the list's context before delegating, because the drawable is resolved through it; the colour
 * can be changed with setColorRes.
 */
package com.brarofen.nirvana.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarofen.nirvana.R;
import com.brarofen.nirvana.adapter.decoration.BaseItemDecoration;
import com.brarofen.nirvana.theme.ThemeUtils;

/**
 * A line of one colour above every item but the first, 1 px unless given.
 */
public class DividerDecoration extends BaseItemDecoration {

  private final int size;
  /**
   * A colour resource, passed to ThemeUtils with the context each time a divider drawable is asked
   * for.
   */
  private int colorRes = R.color.nirvana_stereo_divider;
  // The list's context, known once the list asks for the first offsets.
  protected Context context;

  public DividerDecoration() {
    this(1, null);
  }

  public DividerDecoration(String name) {
    this(1, name);
  }

  public DividerDecoration(int size, String name) {
    super(name);
    this.size = size;
  }

  public void setColorRes(int colorRes) {
    this.colorRes = colorRes;
  }

  @Override
  protected boolean hasDivider(int viewType, int position) {
    return position > 0;
  }

  @Override
  protected int getDividerSize(int viewType, int position) {
    return size;
  }

  @Override
  protected Drawable getDividerDrawable(int viewType, int position) {
    return ThemeUtils.getColorDrawable(colorRes, context);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    // Stored before super runs, so any hook it calls finds this list's context.
    context = parent.getContext();
    super.getItemOffsets(outRect, view, parent, state);
  }

  @Override
  public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    context = parent.getContext();
    super.onDraw(canvas, parent, state);
  }
}
