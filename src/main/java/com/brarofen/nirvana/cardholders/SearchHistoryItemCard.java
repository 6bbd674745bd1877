/*
 * Presents a minimal search history row on a plain View container. Only the title and icon get
 * field binders, plus the provider-created holder on the root. No theme binding or redirect logger
 * is registered here, unlike most cards in this package.
 */
package com.brarofen.nirvana.cardholders;

import android.view.View;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.R;

public class SearchHistoryItemCard
    extends CardPresenter {

  public SearchHistoryItemCard(View container, CardContext context) {
    super(container, context);
    addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.icon, new CardFieldBinder())
        .addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_search_history_item;
  }
}
