/*
 * Binds a BaseItem into the title and description views of a single-video card through
 * CardBinder's query helper, showing each view only when it has text.
 */
package com.brarofen.nirvana.cardholders;

import android.text.TextUtils;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;

/**
 * Fills title from the model's name and description from its description.
 */
class SingleVideoAttachMiddleBinder extends CardBinder {

  final SingleVideoAttachMiddleHolder owner;
  SingleVideoAttachMiddleBinder(SingleVideoAttachMiddleHolder owner) {
    this.owner = owner;
  }

  @Override
  protected void bind(BaseItem model) {
    // A null or empty name hides the title instead of showing a blank line.
    if (!TextUtils.isEmpty(model.getName())) {
      // Sets the text and makes the view visible again, since an earlier bind through this binder
      // may have set it gone.
      query().find(R.id.title).text(model.getName()).visible();
    } else {
      query().find(R.id.title).gone();
    }

    // The description follows the same rule.
    if (!TextUtils.isEmpty(model.getDescription())) {
      query().find(R.id.description).text(model.getDescription()).visible();
    } else {
      query().find(R.id.description).gone();
    }
  }
}
