/*
 * Presenter for a hot search item. Title and icon go to CardFieldBinder instances, and the root
 * goes to the presenter from the CardHolderProvider service, using the
 * nirvana_view_search_hot_item layout.
 */
package com.brarofen.nirvana.cardholders;

import android.view.View;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;

public class SearchHotItemHolder extends CardPresenter {

  public SearchHotItemHolder(View cardView, CardContext context) {
    super(cardView, context);

    // The provider is looked up during construction, so each holder gets its root presenter from
    // its own create() call.
    addPresenter(R.id.title, new CardFieldBinder())
            .addPresenter(R.id.icon, new CardFieldBinder())
            .addPresenter(R.id.root, Nirvana.<CardHolderProvider>getService(CardHolderProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_view_search_hot_item;
  }
}
