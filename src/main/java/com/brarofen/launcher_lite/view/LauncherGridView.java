/*
 * Grid view that measures itself to the full height of its content and does not consume touches in
 * its own onTouchEvent.
 */
package com.brarofen.launcher_lite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brarofen.logv3.toolkit.cardshow.CardShowGridView;

public class LauncherGridView extends CardShowGridView
{
  public LauncherGridView(Context context)
  {
    super(context);
  }

  public LauncherGridView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public LauncherGridView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  // Measure with a huge AT_MOST height so the grid grows to show all of its rows.
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // Shifting right by two keeps the size within the bits a MeasureSpec reserves for size, so the
    // AT_MOST mode bits stay intact.
    super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
  }

  /**
   * Returning false means the touch is not consumed here, so the event passes up to the parent.
   */
  public boolean onTouchEvent(MotionEvent ev)
  {
    return false;
  }
}
