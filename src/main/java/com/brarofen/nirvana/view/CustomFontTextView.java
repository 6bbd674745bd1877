/*
 * Each constructor lets TextView apply its attributes first, then swaps the typeface for one from
 * the TypefaceManager service. It chooses the face by whether the resulting typeface is bold.
 */
package com.brarofen.nirvana.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.TypefaceManager;

/**
 * A TextView in the app's own fonts (TypefaceManager): the black face for bold text, the normal
 * face otherwise.
 */
public class CustomFontTextView extends TextView {

  public CustomFontTextView(Context context) {
    super(context);
    applyFont();
  }

  public CustomFontTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyFont();
  }

  public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    applyFont();
  }

  private void applyFont() {
    // The layout editor has no app services, so the default font is kept there.
    if (isInEditMode()) {
      return;
    }
    // Read after super has applied textStyle, so bold set in XML decides the face.
    Typeface typeface = getTypeface();
    TypefaceManager.FONT font = typeface != null && typeface.isBold()
        ? TypefaceManager.FONT.BLACK : TypefaceManager.FONT.NORMAL;
    // Non-bold and null typefaces both get the normal face; the one-argument setTypeface adds no
    // extra style.
    setTypeface(Nirvana.getService(TypefaceManager.class).getTypeface(font));
  }

}
