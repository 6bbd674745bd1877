package com.brarofen.nirvana.cardholders;

import android.view.View;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.res.IdRes;
import com.brarofen.nirvana.res.LayoutRes;

/**
 * One search history row: a title and an icon, with the provider-created holder on the root view.
 */
public class SearchHistoryItemCard
    extends CardPresenter {

  public SearchHistoryItemCard(View container, CardContext context) {
    super(container, context);
    addPresenter(IdRes.title, new CardFieldBinder())
        .addPresenter(IdRes.icon, new CardFieldBinder())
        .addPresenter(IdRes.root, Nirvana.getService(CardHolderProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return LayoutRes.nirvana_search_history_item;
  }
}
