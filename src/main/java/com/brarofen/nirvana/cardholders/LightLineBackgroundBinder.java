/*
 * Colors a light divider with the top image's color, or with the grey_93 resource color when that
 * color is missing.
 */
package com.brarofen.nirvana.cardholders;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;

class LightLineBackgroundBinder extends CardBinder {
  @Override
  protected void bind(BaseItem data) {
    if (hasBackgroundColor(data)) {
      getView().setBackgroundColor(data.getTopImage().getColor());
    } else {
      getView().setBackgroundColor(
          getContext().getResources().getColor(R.color.grey_93));
    }
  }

  /**
   * A color of -1 counts as missing, the same as a null top image or a null color.
   */
  private boolean hasBackgroundColor(BaseItem data) {
    return data.getTopImage() != null && data.getTopImage().getColor() != null && data.getTopImage().getColor() != -1;
  }
}
