/*
 * Presents a header. CardFieldBinder fills the title, subtitle and action button, and the
 * provider's card holder is attached to header_root rather than root. An ActionButtonBinder is
 * registered without a view id, next to the field binder for the same button.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.ActionButtonBinder;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;

public class MultiLineHeaderViewHolder extends CardPresenter {

  public MultiLineHeaderViewHolder(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);

    addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.sub_title, new CardFieldBinder())
        .addPresenter(R.id.action_button, new CardFieldBinder())
        .addPresenter(R.id.header_root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(new ActionButtonBinder());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_multi_line_header;
  }

}
