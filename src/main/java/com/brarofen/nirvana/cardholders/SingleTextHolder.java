/*
 * Presenter for a text-only card. The description binds through CardFieldBinder, LargeMarginBinder
 * sets its top margin from a model extra, and the root gets the provider presenter and the card
 * background theme.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

public class SingleTextHolder extends CardPresenter {

  public SingleTextHolder(ViewGroup cardView, CardContext context) {
    super(cardView, context);

    addPresenter(R.id.description, new CardFieldBinder())
        .addPresenter(R.id.root, Nirvana.<CardHolderProvider>getService(CardHolderProvider.class).create())
        .addPresenter(new LargeMarginBinder())
        .addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND, R.color.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_text;
  }
}
