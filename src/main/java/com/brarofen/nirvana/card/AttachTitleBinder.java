package com.brarofen.nirvana.card;

import android.text.TextUtils;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.R;

/**
 * Only toggles visibility of the attach title lines; no text is set here.
 */
public class AttachTitleBinder extends CardBinder {

  @Override
  protected void bindCard(BaseItem model) {
    // Null or empty text hides the line.
    if(TextUtils.isEmpty(model.getName())) {
      holder().child(R.id.attach_title).hide();
    } else {
      holder().child(R.id.attach_title).show();
    }

    if (TextUtils.isEmpty(model.getSubtitle())) {
      holder().child(R.id.attach_sub_title).hide();
    } else {
      holder().child(R.id.attach_sub_title).show();
    }
  }

}
