package com.brarofen.launcher_lite.card;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.ItemBinder;
import com.brarofen.nirvana.model.TreeItem;

public class CopyrightCard extends ItemBinder {

  public CopyrightCard() {
  }

  @Override
  protected void bindItem(TreeItem model) {
    // Spans only respond to taps when the text view has a link movement method, so it is set
    // before the text.
    query().find(R.id.copyright).textView().setMovementMethod(LinkMovementMethod.getInstance());

    // The last four characters become a colored link.
    SpannableString content = new SpannableString(Nirvana.getAppContext().getString(R.string.feed_copyright));
    // Assumes the string has at least four characters; for a 20-character string the span covers
    // indices 16 to 20.
    int start = content.length() - 4;
    int end = content.length();

    NoUnderlineClickableSpan span = new CopyrightLinkSpan(this);
    content.setSpan(span, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

    content.setSpan(new ForegroundColorSpan(
        Nirvana.getAppContext().getResources().getColor(R.color.ripple_primary)), start, end,
        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

    query().text(content);
  }
}
