// Stand-in for the maker's analytics library (com.brarofen.logv3): the pager its pages log in.
package com.brarofen.logv3.toolkit;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A plain support ViewPager; its pages log their own views.
 */
public class LogViewPager extends ViewPager {

  public LogViewPager(Context context) {
    super(context);
  }

  public LogViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
