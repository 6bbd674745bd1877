/*
 * A template for list dividers: subclasses override the four hooks, and getItemOffsets and onDraw
 * query them for each child with the adapter's view type and position. The offsets reserve space
 * on one side of the item. onDraw paints the drawable into that space before the children are
 * drawn.
 */
package com.brarofen.nirvana.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Dividers along a list's items: for each item its hooks say whether it has one, how thick, on
 * which side and drawn with what, from the item's card type and position. By default no item has
 * one.
 */
public class BaseItemDecoration extends RecyclerView.ItemDecoration {

  /**
   * The side of its item a divider is on.
   */
  public enum Direction {
    TOP, BOTTOM
  }

  /**
   * The name only tells decorations apart to a reader.
   */
  public BaseItemDecoration(String name) {
  }

  protected boolean hasDivider(int viewType, int position) {
    return false;
  }

  protected int getDividerSize(int viewType, int position) {
    return 0;
  }

  protected Direction getDividerDirection(int viewType, int position) {
    return Direction.TOP;
  }

  /**
   * Null leaves the divider's space empty.
   */
  protected Drawable getDividerDrawable(int viewType, int position) {
    return null;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    // Rows being removed or not yet laid out have no adapter position and get no offset.
    if (position == RecyclerView.NO_POSITION) {
      return;
    }
    int viewType = parent.getAdapter().getItemViewType(position);
    if (hasDivider(viewType, position)) {
      if (getDividerDirection(viewType, position) == Direction.TOP) {
        // Only one side gets space; the other offsets are left as the caller passed them.
        outRect.top = getDividerSize(viewType, position);
      } else {
        outRect.bottom = getDividerSize(viewType, position);
      }
    }
  }

  @Override
  public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      int position = parent.getChildAdapterPosition(child);
      if (position == RecyclerView.NO_POSITION) {
        continue;
      }
      int viewType = parent.getAdapter().getItemViewType(position);
      Drawable drawable = hasDivider(viewType, position)
          ? getDividerDrawable(viewType, position) : null;
      if (drawable != null) {
        int size = getDividerSize(viewType, position);
        // With size 2 and direction TOP and the child's top at 100, the divider is drawn from 98
        // to 100; with BOTTOM and the child's bottom at 300, it is drawn from 300 to 302.
        int top = getDividerDirection(viewType, position) == Direction.TOP
            ? child.getTop() - size : child.getBottom();
        // The divider spans the child's width, not the list's.
        drawable.setBounds(child.getLeft(), top, child.getRight(), top + size);
        drawable.draw(canvas);
      }
    }
  }
}
