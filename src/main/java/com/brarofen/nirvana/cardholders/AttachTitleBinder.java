package com.brarofen.nirvana.cardholders;

import android.text.TextUtils;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.R;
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
      getCardContext().getTextField(R.id.title).setText(model.getName()).show();
    } else {
      getCardContext().getTextField(R.id.title).hide();
    }

    // The description follows the same rule.
    if (!TextUtils.isEmpty(model.getDescription())) {
      getCardContext().getTextField(R.id.description).setText(model.getDescription()).show();
    } else {
      getCardContext().getTextField(R.id.description).hide();
    }
  }
}
