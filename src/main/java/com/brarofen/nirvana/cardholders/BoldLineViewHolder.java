package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Res;

/**
 * A bold divider line whose color comes from the item's top item.
 */
public class BoldLineViewHolder extends CardPresenter {

  public BoldLineViewHolder(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    // Color handling lives in DividerBackgroundBinder.
    addPresenter(Res.IdRes.background, new DividerBackgroundBinder());
  }

  @Override
  protected int getLayoutId() {
    return Res.LayoutRes.nirvana_bold_line;
  }
  
}
