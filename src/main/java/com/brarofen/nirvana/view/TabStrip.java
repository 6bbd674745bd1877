/*
 * Builds one TextView tab per page of a ViewPager and keeps the marked tab in step with the pager.
 * setViewPager hooks a TabSelectListener and builds the tabs. Each tab's TabClickListener moves
 * the pager, and the pager's page change calls select, which marks the tab and redraws. onDraw
 * paints a one-pixel line along the bottom and a thicker bar under whichever child is selected.
 * setViewPager must come before notifyDataSetChanged, which reads the pager.
 */
package com.brarofen.nirvana.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarofen.nirvana.R;
import com.brarofen.nirvana.utils.DisplayUtils;

/**
 * The titles of a pager's pages side by side; a tap selects the page, and the selected one is
 * underlined by the indicator over a thin line along the strip.
 */
public class TabStrip extends LinearLayout {

  private final Paint paint = new Paint();
  private final int indicatorHeight;
  private ViewPager viewPager;
  private ColorStateList textColors;
  private int indicatorColor;
  private int underlineColor;

  public TabStrip(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    // LinearLayout skips onDraw by default, and the line and bar are drawn there.
    setWillNotDraw(false);
    // Bar thickness in pixels, as DisplayUtils.dpToPx converts 2.
    indicatorHeight = (int) DisplayUtils.dpToPx(context, 2);
    textColors = ColorStateList.valueOf(getResources().getColor(R.color.grey_20));
    indicatorColor = getResources().getColor(R.color.green_primary);
    underlineColor = getResources().getColor(R.color.nirvana_stereo_divider);
  }

  public void setViewPager(ViewPager viewPager) {
    this.viewPager = viewPager;
    viewPager.addOnPageChangeListener(new TabSelectListener(this));
    notifyDataSetChanged();
  }

  /**
   * Makes one tab per page of the pager's adapter, as it is now.
   */
  public void notifyDataSetChanged() {
    // Needs the pager from setViewPager. Old tabs are dropped each time, so the tabs always match
    // the adapter's current count; with no adapter there are no tabs.
    removeAllViews();
    PagerAdapter adapter = viewPager.getAdapter();
    int count = adapter == null ? 0 : adapter.getCount();
    for (int i = 0; i < count; i++) {
      TextView tab = new TextView(getContext());
      tab.setText(adapter.getPageTitle(i));
      tab.setGravity(Gravity.CENTER);
      tab.setTextColor(textColors);
      tab.setOnClickListener(new TabClickListener(viewPager, i));
      // Width 0 with weight 1 splits the strip evenly: three tabs on a 900 px strip get 300 px
      // each.
      addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }
    // Marks the page the pager already shows.
    select(viewPager.getCurrentItem());
  }

  void select(int position) {
    for (int i = 0; i < getChildCount(); i++) {
      // Exactly the child at position is selected; an out-of-range position leaves none selected,
      // so no bar is drawn.
      getChildAt(i).setSelected(i == position);
    }
    invalidate();
  }

  public void setTextColorStateList(int colorRes) {
    // Kept for tabs built later, and applied to the tabs that exist now.
    textColors = getResources().getColorStateList(colorRes);
    for (int i = 0; i < getChildCount(); i++) {
      ((TextView) getChildAt(i)).setTextColor(textColors);
    }
  }

  public void setIndicatorColorResource(int colorRes) {
    indicatorColor = getResources().getColor(colorRes);
    invalidate();
  }

  public void setUnderlineColorResource(int colorRes) {
    underlineColor = getResources().getColor(colorRes);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    paint.setColor(underlineColor);
    // The line is the bottom pixel row across the whole width. The bar is drawn after it and
    // covers it under the selected tab, for example from x 300 to 600 for the middle one of three
    // 300 px tabs.
    canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), paint);
    for (int i = 0; i < getChildCount(); i++) {
      View tab = getChildAt(i);
      if (tab.isSelected()) {
        paint.setColor(indicatorColor);
        canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(),
            paint);
      }
    }
  }
}
