/*
 * Shows the group line icon only when the item's primary exists and has a non-empty URL. A null
 * primary or an empty URL both leave the icon gone, so no empty image slot takes space.
 */
package com.brarofen.nirvana.cardholders;

import android.text.TextUtils;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.R;

class GroupLineIconBinder
    extends CardBinder {

  final GroupLineCard card;

  GroupLineIconBinder(GroupLineCard card) {
    this.card = card;
  }

  @Override
  protected void bind(BaseItem model) {
    if (model.getPrimary() != null && !TextUtils.isEmpty(model.getPrimary().getUrl())) {
      query().find(R.id.icon).visible();
    } else {
      query().find(R.id.icon).gone();
    }
  }
}
