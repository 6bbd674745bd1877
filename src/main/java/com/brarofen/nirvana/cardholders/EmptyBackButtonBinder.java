package com.brarofen.nirvana.cardholders;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.ImageInfo;

/**
 * Turns the root view into a back button when the first item carries a resource id.
 */
class EmptyBackButtonBinder extends CardBinder {
  final EmptyViewHolder holder;

  EmptyBackButtonBinder(EmptyViewHolder holder) {
    this.holder = holder;
  }

  @Override
  protected void bind(BaseItem data) {

    // Only the first item is read, and it must be an ImageInfo for the cast. A null or missing
    // resource id leaves the view untouched.
    if (!CollectionUtils.isEmpty(data.getItems())
        && data.getItems().get(0) != null
        && ((ImageInfo) data.getItems().get(0)).getResourceId() != null) {
      int localDraw = ((ImageInfo) data.getItems().get(0)).getResourceId();
      query().find(R.id.root).image(localDraw);
      query().find(R.id.root).clicked(new BackClickListener(this));
    }
  }
}
