/*
 * Presents a label with a bound title and a root presenter from the provider. It is built from the
 * parent alone, so the superclass receives no card context.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;

public class LabelViewHolder extends CardPresenter {

  public LabelViewHolder(ViewGroup parent) {
    super(parent);
    addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_label;
  }

}
