package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.Res;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;

/**
 * Same presenters as LabelViewHolder, but it takes a card context and uses a no-margin layout.
 */
public class LabelNoMarginViewHolder extends CardPresenter {

  public LabelNoMarginViewHolder(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    addPresenter(Res.IdRes.title, new CardFieldBinder())
        .addPresenter(Res.IdRes.root, Nirvana.getService(CardHolderProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return Res.LayoutRes.nirvana_label_no_margin;
  }

}
