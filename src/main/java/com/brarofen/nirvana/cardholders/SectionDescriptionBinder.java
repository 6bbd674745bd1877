/*
 * Binder that shows or hides the description and its divider together, based on the model's
 * description text.
 */
package com.brarofen.nirvana.cardholders;

import android.text.TextUtils;
import android.view.View;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;

class SectionDescriptionBinder extends CardBinder {

  final SingleSectionTitleHolder owner;
  SectionDescriptionBinder(SingleSectionTitleHolder owner) {
    this.owner = owner;
  }

  @Override
  protected void bind(BaseItem model) {
    // TextUtils.isEmpty is true for both null and "", so either value hides both views with GONE,
    // which frees their space. Any other text shows both views.
    if (TextUtils.isEmpty(model.getDescription())) {
      query().find(R.id.description).visibility(View.GONE);
      query().find(R.id.divider).visibility(View.GONE);
    } else {
      query().find(R.id.description).visibility(View.VISIBLE);
      query().find(R.id.divider).visibility(View.VISIBLE);
    }
  }
}
