package com.brarofen.nirvana.cardholders;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.ImageInfo;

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

    // Only the first image is read, and it must be an ImageInfo for the cast. A null or missing
    // resource id leaves the view untouched.
    if (!CollectionUtils.isEmpty(data.getImages())
        && data.getImages().get(0) != null
        && ((ImageInfo) data.getImages().get(0)).getResourceId() != null) {
      int localDraw = ((ImageInfo) data.getImages().get(0)).getResourceId();
      query().find(R.id.root).image(localDraw);
      query().find(R.id.root).clicked(new BackClickListener(this));
    }
  }
}
