package com.brarofen.nirvana.cardholders;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;

/**
 * Colors a divider from the top image, falling back to a fixed color resource.
 */
class DividerBackgroundBinder extends CardBinder {
  @Override
  protected void bind(BaseItem data) {
    if (hasBackgroundColor(data)) {
      getView().setBackgroundColor(data.getTopImage().getColor());
    } else {
      getView().setBackgroundResource(R.color.nirvana_stereo_divider);
    }
  }

  private boolean hasBackgroundColor(BaseItem data) {
    // The null test must come first, because comparing a null Integer with -1 unboxes it and
    // throws. A color of -1 is treated as no color.
    return data.getTopImage() != null && data.getTopImage().getColor() != null && data.getTopImage().getColor() != -1;
  }
}
