package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.R;

/**
 * A bold divider line whose color comes from the item's top image.
 */
public class BoldLineViewHolder extends CardPresenter {

  public BoldLineViewHolder(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    // Color handling lives in DividerBackgroundBinder.
    addPresenter(R.id.background, new DividerBackgroundBinder());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_bold_line;
  }
  
}
