/*
 * Strip of letter rows, one fixed-height TextView per letter, that turns a touch's y position into
 * the letter under it and reports that letter to a listener. onTouchEvent reads the list stored by
 * setLetters, so setLetters must run before touches arrive. Every touch event, including moves,
 * reports a letter, so dragging along the strip reports repeatedly.
 */
package com.brarofen.launcher_lite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.utils.DisplayUtils;

import java.util.List;

public class LetterChooseLayout extends LinearLayout
{
  /**
   * 16dp in pixels, computed once when the class loads from the application context's density;
   * both the rows and the touch mapping use it.
   */
  public static final int itemHeight = (int)DisplayUtils.dpToPx(Nirvana.getAppContext(), 16.0F);
  OnLetterSelectedListener listener;
  /**
   * Kept so that touches map back to the same letters the rows display.
   */
  private List<String> letters;

  public LetterChooseLayout(Context context)
  {
    super(context);
  }

  public LetterChooseLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public LetterChooseLayout(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  /**
   * Replaces all child rows with one per entry, in list order; duplicate letters get separate
   * rows.
   */
  public void setLetters(List<String> letters)
  {
    this.letters = letters;
    removeAllViews();
    for (String letter : letters)
    {
      TextView textView = new TextView(getContext());
      // Each row is full width and exactly itemHeight tall, so a row index is y divided by
      // itemHeight.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
      layoutParams.gravity = Gravity.CENTER;
      textView.setLayoutParams(layoutParams);
      textView.setText(letter);
      addView(textView);
    }
  }

  // Maps the touch position to a letter row, clamped to the list bounds; an empty list reports none.
  public boolean onTouchEvent(MotionEvent event)
  {
    // Example: with itemHeight 48 and y 100, row 2; y 500 on a five-letter list clamps to 4, and y
    // -60 truncates to -1 and clamps to 0.
    int position = (int)(event.getY() / itemHeight);
    if (position > this.letters.size() - 1)
      position = this.letters.size() - 1;
    else if (position < 0)
      position = 0;
    // With an empty list the first clamp sets position to -1, so this check keeps get from being
    // called out of range.
    if (this.listener != null && !this.letters.isEmpty())
      this.listener.onLetterSelected(this.letters.get(position));
    // Always true, so the layout keeps receiving the rest of the gesture.
    return true;
  }

  public void setListener(OnLetterSelectedListener listener)
  {
    this.listener = listener;
  }
}
