/*
 * Clickable span base that draws its text without the usual link underline.
 */
package com.brarofen.launcher_lite.card;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NoUnderlineClickableSpan extends ClickableSpan {

  @Override
  public void updateDrawState(TextPaint ds) {
    ds.setUnderlineText(false);
  }

}
