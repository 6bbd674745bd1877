package com.brarofen.nirvana.cardholders;

import android.text.TextUtils;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.FeedIds;
import com.brarofen.nirvana.model.BaseItem;

/**
 * Fills title from the model's name and description from its description.
 */
class AttachTitleBinder extends CardBinder {

  final SingleVideoAttachMiddleHolder owner;
  AttachTitleBinder(SingleVideoAttachMiddleHolder owner) {
    this.owner = owner;
  }

  @Override
  protected void bind(BaseItem model) {
    // A null or empty name hides the title instead of showing a blank line.
    if (!TextUtils.isEmpty(model.getName())) {
      getCardContext().getTextField(FeedIds.title).setText(model.getName()).show();
    } else {
      getCardContext().getTextField(FeedIds.title).hide();
    }

    // The description follows the same rule.
    if (!TextUtils.isEmpty(model.getDescription())) {
      getCardContext().getTextField(FeedIds.description).setText(model.getDescription()).show();
    } else {
      getCardContext().getTextField(FeedIds.description).hide();
    }
  }
}
