/*
 * Toggles the attachment title and subtitle views for an AttachmentBinder card. Each view is gone
 * when its text is null or empty, and visible otherwise.
 */
package com.brarofen.nirvana.card;

import android.text.TextUtils;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;

class AttachTitleVisibilityBinder extends CardBinder
{
  final AttachmentBinder owner;

  AttachTitleVisibilityBinder(AttachmentBinder owner)
  {
    this.owner = owner;
  }

  @Override
  protected void bind(BaseItem item)
  {
    if (TextUtils.isEmpty(item.getName())) {
      query().find(R.id.attach_title).gone();
    } else {
      query().find(R.id.attach_title).visible();
    }
    // This check is independent of the title's, so a subtitle can show under a hidden title.
    if (TextUtils.isEmpty(item.getSubtitle())) {
      query().find(R.id.attach_sub_title).gone();
    } else
      query().find(R.id.attach_sub_title).visible();
  }
}
