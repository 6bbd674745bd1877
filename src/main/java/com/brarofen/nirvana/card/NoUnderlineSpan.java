/*
 * Clickable span base that turns underlining off and sets no link color.
 */
package com.brarofen.nirvana.card;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NoUnderlineSpan extends ClickableSpan {
  @Override
  public void updateDrawState(TextPaint ds) {
    ds.setUnderlineText(false);
  }
}
