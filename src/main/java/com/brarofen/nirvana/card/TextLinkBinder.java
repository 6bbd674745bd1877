/*
 * Sets the item's description on the TextView, with LinkMovementMethod so links in the text
 * respond to taps.
 */
package com.brarofen.nirvana.card;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;

public class TextLinkBinder extends CardBinder
{
  @Override
  protected void bind(BaseItem item)
  {
    TextView description = (TextView)getView();
    description.setText(item.getDescription());
    description.setMovementMethod(LinkMovementMethod.getInstance());
  }
}
