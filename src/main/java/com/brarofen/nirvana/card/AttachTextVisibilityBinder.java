/*
 * Hides the attachment title or subtitle view when the item's name or subtitle is null or empty,
 * and shows it otherwise.
 */
package com.brarofen.nirvana.card;

import android.text.TextUtils;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;

class AttachTextVisibilityBinder extends CardBinder
{
  final AttachmentListBinder owner;

  AttachTextVisibilityBinder(AttachmentListBinder owner)
  {
    this.owner = owner;
  }

  /**
   * Each view's visibility is set on every bind in both branches, so a view hidden by an earlier
   * item is shown again.
   */
  @Override
  protected void bind(BaseItem item)
  {
    if (TextUtils.isEmpty(item.getName())) {
      query().find(R.id.attach_title).gone();
    } else {
      query().find(R.id.attach_title).visible();
    }
    if (TextUtils.isEmpty(item.getSubtitle())) {
      query().find(R.id.attach_sub_title).gone();
    } else
      query().find(R.id.attach_sub_title).visible();
  }
}
