package com.brarofen.nirvana.card;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;

public class BackgroundColorBinder extends CardBinder {

  @Override
  public void bind(BaseItem data) {
    if (hasCustomColor(data)) {
      getView().setBackgroundColor(data.getTopImage().getColor());
    } else {
      getView().setBackgroundColor(getContext().getResources().getColor(R.color.single_highlight_default_color));
    }
  }

  private boolean hasCustomColor(BaseItem data) {
    // A color of -1 counts as none, as in CardFieldBinder. A missing top image or color falls back
    // to the default highlight color.
    return data.getTopImage() != null && data.getTopImage().getColor() != null && data.getTopImage().getColor() != -1;
  }

}
