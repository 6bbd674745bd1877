package com.brarofen.nirvana.card;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;

public class CopyrightBinder extends CardBinder {

  @Override
  protected void bind(BaseItem data) {
    if (getView() instanceof TextView) {
      TextView copyright = (TextView) getView();
      // LinkMovementMethod lets the TextView pass taps on to the clickable span.
      copyright.setMovementMethod(LinkMovementMethod.getInstance());
      SpannableString spannableString = new SpannableString(Nirvana.getAppContext().getString(R.string.feed_copyright));
      // The last four characters act as a link
      int start = spannableString.length() - 4;
      int end = spannableString.length();
      spannableString.setSpan(new HelpLinkSpan(this), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new ForegroundColorSpan(Nirvana.getAppContext().getResources().getColor(R.color.ripple_primary)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      copyright.setText(spannableString);
    }
  }
}
