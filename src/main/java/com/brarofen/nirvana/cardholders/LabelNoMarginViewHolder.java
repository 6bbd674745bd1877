/*
 * Presents a one-line label. CardFieldBinder fills the title and the provider's card holder is
 * attached to the root. It matches LabelViewHolder except that it passes the card context and
 * inflates the no-margin layout.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;

public class LabelNoMarginViewHolder extends CardPresenter {

  public LabelNoMarginViewHolder(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_label_no_margin;
  }

}
