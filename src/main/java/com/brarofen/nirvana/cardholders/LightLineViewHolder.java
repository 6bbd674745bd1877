package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.R;

/**
 * A light divider line whose color comes from the item's top image.
 */
public class LightLineViewHolder extends CardPresenter {

  public LightLineViewHolder(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    addPresenter(R.id.background, new LightLineBackgroundBinder());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_light_line;
  }

}
