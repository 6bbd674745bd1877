package com.brarofen.nirvana.cardholders;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;

/**
 * Turns the root view into a back button when the first image carries a resource id.
 */
class EmptyBackButtonBinder extends CardBinder {
  final EmptyViewHolder holder;

  EmptyBackButtonBinder(EmptyViewHolder holder) {
    this.holder = holder;
  }

  @Override
  protected void bind(BaseItem data) {

    // Only the first image is read. A null or missing resource id leaves the view untouched.
    if (!CollectionUtils.isEmpty(data.getImages())
        && data.getImages().get(0) != null
        && data.getImages().get(0).getResourceId() != null) {
      int resourceId = data.getImages().get(0).getResourceId();
      query().find(R.id.root).image(resourceId);
      query().find(R.id.root).clicked(new BackClickListener(this));
    }
  }
}
