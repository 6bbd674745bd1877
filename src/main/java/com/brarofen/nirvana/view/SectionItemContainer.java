/*
 * onMeasure derives the column count from the inner width and the minimum item width, then limits
 * how many children are shown. It measures each row twice: first with unspecified height to find
 * the row height, then at exactly that height so every item in the row matches. It stores columns
 * and shownCount for onLayout, which places the shown items left to right in equal-width slots and
 * collapses the rest to zero size. Every setter requests a new layout.
 */
package com.brarofen.nirvana.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its item cards out in rows. With a minimum item width, as many columns as fit that width,
 * at most maxLines rows (the items past them aren't shown); without one, one item per row. Each
 * row is as tall as its tallest item, or as the item its ItemHeightInjector picks.
 */
public class SectionItemContainer extends ViewGroup {

  /**
   * Used only when minItemWidth is positive; with no minimum every child shows, one per row.
   */
  private int maxLines = 1;
  private int minItemWidth;
  private ItemHeightInjector itemHeightInjector;
  /**
   * Computed in onMeasure and reused by onLayout; never below 1, so no division by it is by zero.
   */
  private int columns = 1;
  /**
   * Children 0 to shownCount - 1 are laid out; the rest get a zero-size frame.
   */
  private int shownCount;

  public SectionItemContainer(Context context) {
    super(context);
  }

  public SectionItemContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setMaxLines(int maxLines) {
    this.maxLines = maxLines;
    requestLayout();
  }

  public void setMinItemWidth(int minItemWidth) {
    this.minItemWidth = minItemWidth;
    requestLayout();
  }

  public void setItemHeightInjector(ItemHeightInjector itemHeightInjector) {
    this.itemHeightInjector = itemHeightInjector;
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int innerWidth = width - getPaddingLeft() - getPaddingRight();
    // Example: a width of 1000 with 20 padding on each side gives innerWidth 960, and minItemWidth
    // 300 gives 3 columns; an inner width below the minimum still gives 1.
    columns = minItemWidth > 0 ? Math.max(1, innerWidth / minItemWidth) : 1;
    int count = getChildCount();
    // Continuing the example, maxLines 2 shows at most 6 children: with 8 children, 6 show and 2
    // are hidden.
    shownCount = minItemWidth > 0 ? Math.min(count, columns * maxLines) : count;
    // Each item gets 960 / 3 = 320 px; integer division leaves any remainder as empty space on the
    // right.
    int itemWidthSpec = MeasureSpec.makeMeasureSpec(innerWidth / columns, MeasureSpec.EXACTLY);
    int height = getPaddingTop() + getPaddingBottom();
    for (int start = 0; start < shownCount; start += columns) {
      // The last row may be short: 5 shown children in 3 columns give rows of 3 and 2.
      int rowCount = Math.min(columns, shownCount - start);
      int rowHeight = 0;
      for (int i = start; i < start + rowCount; i++) {
        // An unspecified height lets each item report its natural height for comparison.
        getChildAt(i).measure(itemWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        rowHeight = Math.max(rowHeight, getChildAt(i).getMeasuredHeight());
      }
      // The injector gets absolute child indexes; picked must fall inside this row, otherwise
      // (including -1) the tallest item stands.
      int picked = itemHeightInjector == null ? -1 : itemHeightInjector.calculate(start, rowCount);
      if (picked >= start && picked < start + rowCount) {
        rowHeight = getChildAt(picked).getMeasuredHeight();
      }
      int rowHeightSpec = MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY);
      for (int i = start; i < start + rowCount; i++) {
        // The second pass forces every item to the row height, so shorter items stretch and taller
        // ones are cut to the picked one.
        getChildAt(i).measure(itemWidthSpec, rowHeightSpec);
      }
      height += rowHeight;
    }
    // resolveSize honours an exact or at-most height spec over the summed rows; the width always
    // takes the spec size, even for an unspecified spec.
    setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // Recomputes the slot width from the measured width, so it matches onMeasure whenever the
    // measured width is the spec size.
    int itemWidth = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / columns;
    int top = getPaddingTop();
    for (int start = 0; start < shownCount; start += columns) {
      int rowHeight = 0;
      for (int i = start; i < Math.min(start + columns, shownCount); i++) {
        View child = getChildAt(i);
        int left = getPaddingLeft() + (i - start) * itemWidth;
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        // After the second measure all items in a row share its height, so the maximum is that row
        // height.
        rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
      }
      top += rowHeight;
    }
    for (int i = shownCount; i < getChildCount(); i++) {
      // Hidden children stay in the group with an empty frame, so they draw nothing.
      getChildAt(i).layout(0, 0, 0, 0);
    }
  }

}
