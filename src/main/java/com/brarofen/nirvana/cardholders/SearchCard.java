/*
 * Builds the search card from nirvana_search_card. Seven content views get CardFieldBinders, and
 * the container gets a ContainerCardHolder. The root gets the provider's holder, R.id.mini_card
 * gets CardTitleMarginBinder, and a themed card background for the root is added last.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.ContainerCardHolder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

public class SearchCard extends CardPresenter {
  public SearchCard(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    // Each field view gets its own CardFieldBinder instance.
    addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.sub_title, new CardFieldBinder())
        .addPresenter(R.id.badge, new CardFieldBinder())
        .addPresenter(R.id.icon, new CardFieldBinder())
        .addPresenter(R.id.symbol, new CardFieldBinder())
        .addPresenter(R.id.action_button, new CardFieldBinder())
        .addPresenter(R.id.description, new CardFieldBinder())
        .addPresenter(R.id.container, new ContainerCardHolder())
        .addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(R.id.mini_card, new CardTitleMarginBinder());
    // The themed background is added in a separate call after the chain. It paints R.id.root with
    // the card background colour.
    addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND, R.color.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_search_card;
  }
}
