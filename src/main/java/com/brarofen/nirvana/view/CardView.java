/*
 * A plain FrameLayout carrying a public CardPresenter field, so code that holds only the view can
 * get back to its presenter.
 */
package com.brarofen.nirvana.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brarofen.nirvana.CardPresenter;

/**
 * A frame that a CardPresenter inflates its card into; it keeps that presenter.
 */
public class CardView extends FrameLayout {

  /**
   * Null until assigned by whoever builds the card; nothing in this class sets it.
   */
  public CardPresenter presenter;

  public CardView(Context context) {
    super(context);
  }

  public CardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
