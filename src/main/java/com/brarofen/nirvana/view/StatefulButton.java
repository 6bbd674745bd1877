/*
 * A TextView that reads one boolean styleable attribute, light, at construction and exposes it
 * through isLight; it holds no other state.
 */
package com.brarofen.nirvana.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brarofen.nirvana.R;

/**
 * An install button. Its label, colours and progress background are set by InstallButtonBinder
 * for each install state; the button itself only says whether it sits on a dark card.
 */
public class StatefulButton extends TextView {

  /**
   * Fixed at construction; false when the attribute is absent.
   */
  private final boolean light;

  public StatefulButton(Context context) {
    // Delegates with null attributes, so light takes its default of false.
    this(context, null);
  }

  public StatefulButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The TypedArray is recycled right after the one read, as the API requires.
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StatefulButton);
    light = array.getBoolean(R.styleable.StatefulButton_light, false);
    array.recycle();
  }

  /**
   * True for the white style used on dark cards.
   */
  public boolean isLight() {
    return light;
  }
}
