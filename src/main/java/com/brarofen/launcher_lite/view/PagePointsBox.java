/*
 * Draws a row of filled circles, one per page, with the active page in a distinct color.
 * setPointCount changes how many circles exist, resets the highlight to the first and triggers a
 * new measure, while setActivePoint only recolors. Width is derived from point size, margin and
 * padding; height follows the parent's measure spec, and circles are centered vertically.
 */
package com.brarofen.launcher_lite.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brarofen.launcher_lite.R;

public class PagePointsBox extends View
{
  /**
   * Index of the highlighted circle; a value outside 0..pointCount-1 leaves every circle in the
   * inactive color.
   */
  private int activePoint = 0;
  private int colorActive;
  private int colorInactive;
  private Paint paint;
  private int pointCount = 0;
  private int pointMargin;
  private int pointSize;

  public PagePointsBox(Context context)
  {
    super(context);
    Resources res = getResources();
    this.pointSize = res.getDimensionPixelSize(R.dimen.base_page_point_size);
    this.pointMargin = res.getDimensionPixelSize(R.dimen.base_page_point_margin);
    this.colorInactive = res.getColor(R.color.page_point_color);
    this.colorActive = res.getColor(R.color.page_point_color_active);
    // Anti-aliasing gives smooth circle edges.
    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.paint.setStyle(Paint.Style.FILL);
  }

  public PagePointsBox(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    Resources localResources = getResources();
    this.pointSize = localResources.getDimensionPixelSize(R.dimen.base_page_point_size);
    this.pointMargin = localResources.getDimensionPixelSize(R.dimen.base_page_point_margin);
    this.colorInactive = localResources.getColor(R.color.page_point_color);
    this.colorActive = localResources.getColor(R.color.page_point_color_active);
    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.paint.setStyle(Paint.Style.FILL);
  }

  public void setPointCount(int pointCount)
  {
    this.pointCount = pointCount;
    // Resetting to 0 keeps the highlight inside the new range.
    this.activePoint = 0;
    // Width depends on the count, so a new layout pass is needed, not just a redraw.
    requestLayout();
  }

  public void setActivePoint(int activePoint)
  {
    this.activePoint = activePoint;
    // Size is unchanged by a new active index, so a redraw is enough.
    invalidate();
  }

  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // Example: size 8, margin 4, three points, no padding gives 8*3 + 4*2 = 32; zero points leaves
    // only the padding.
    int width = getPaddingLeft() + getPaddingRight() + (this.pointSize * this.pointCount + this.pointMargin * Math.max(0, this.pointCount - 1));
    int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
    setMeasuredDimension(width, height);
  }

  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    // Integer division, so an odd size such as 9 gives radius 4.
    float radius = this.pointSize / 2;
    for (int i = 0; i < this.pointCount; ++i)
    {
      if (i == this.activePoint)
        this.paint.setColor(this.colorActive);
      else
        this.paint.setColor(this.colorInactive);
      // Center x of circle i is left padding + i*(size+margin) + size/2; with size 8, margin 4 and
      // no padding, circle 1 sits at 16.
      canvas.drawCircle(getPaddingLeft() + (this.pointSize + this.pointMargin) * i + this.pointSize / 2, getHeight() / 2, radius, this.paint);
    }
  }
}
