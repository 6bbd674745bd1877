/*
 * Subclasses override getToolbarResId, and onFinishInflate inflates that layout into the toolbar
 * after the toolbar's own XML children are added. A toolbar created in code gets no
 * onFinishInflate call, so its layout is never added.
 */
package com.brarofen.nirvana.view;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;

/**
 * A Toolbar that holds a layout of its own (getToolbarResId()), inflated when the toolbar itself
 * has been inflated, so that a subclass finds its views in onFinishInflate after super's.
 */
public class NirvanaToolbar extends Toolbar {

  public NirvanaToolbar(Context context) {
    super(context);
  }

  public NirvanaToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NirvanaToolbar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // 0 adds nothing, so a plain NirvanaToolbar behaves as a Toolbar.
    if (getToolbarResId() != 0) {
      // With attachToRoot true, the layout's views become children of the toolbar and Toolbar lays
      // them out like any custom view.
      LayoutInflater.from(getContext()).inflate(getToolbarResId(), this, true);
    }
  }

  /**
   * The layout shown in the toolbar; 0 for none.
   */
  protected int getToolbarResId() {
    return 0;
  }

}
