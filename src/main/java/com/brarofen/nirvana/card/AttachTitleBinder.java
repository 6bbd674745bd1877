/*
 * Shows the attach title view only when the item has a name and the attach subtitle view only when
 * it has a subtitle; null and empty strings both count as missing, and no text is set.
 */
package com.brarofen.nirvana.card;

import android.text.TextUtils;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.R;

public class AttachTitleBinder extends CardBinder {

  @Override
  protected void bind(BaseItem model) {
    if(TextUtils.isEmpty(model.getName())) {
      query().find(R.id.attach_title).gone();
    } else {
      query().find(R.id.attach_title).visible();
    }

    if (TextUtils.isEmpty(model.getSubtitle())) {
      query().find(R.id.attach_sub_title).gone();
    } else {
      query().find(R.id.attach_sub_title).visible();
    }
  }

}
