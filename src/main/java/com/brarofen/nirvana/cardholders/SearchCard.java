package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.ContainerCardHolder;
import com.brarofen.nirvana.res.Colors;
import com.brarofen.nirvana.res.IdRes;
import com.brarofen.nirvana.res.LayoutRes;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

/**
 * Search result card: text, icon and action fields, a nested container, and a root holder supplied
 * by the service.
 */
public class SearchCard extends CardPresenter {
  public SearchCard(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    // Each binder is keyed by a view id in nirvana_search_card, so every id used here must exist
    // in that layout.
    addPresenter(IdRes.title, new CardFieldBinder())
        .addPresenter(IdRes.sub_title, new CardFieldBinder())
        .addPresenter(IdRes.badge, new CardFieldBinder())
        .addPresenter(IdRes.icon, new CardFieldBinder())
        .addPresenter(IdRes.symbol, new CardFieldBinder())
        .addPresenter(IdRes.action_button, new CardFieldBinder())
        .addPresenter(IdRes.description, new CardFieldBinder())
        .addPresenter(IdRes.container, new ContainerCardHolder())
        .addPresenter(IdRes.root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(IdRes.mini_card, new CardTitleMarginBinder());
    // The themed background is added in a separate call after the chain. It paints IdRes.root with
    // the card background colour.
    addPresenter(new ThemeBinding(new ThemeAttribute(IdRes.root, ThemeType.BACKGROUND, Colors.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return LayoutRes.nirvana_search_card;
  }
}
