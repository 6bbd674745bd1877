/*
 * Presenter for the clean-history row that binds the title through CardFieldBinder and hands the
 * root view to the presenter from the CardHolderProvider service.
 */
package com.brarofen.nirvana.cardholders;

import android.view.View;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;

public class CleanHistoryHolder extends CardPresenter {

  public CleanHistoryHolder(View cardView, CardContext context) {
    super(cardView, context);

    // No ThemeBinding is registered here, so no background theme is applied by this holder.
    addPresenter(R.id.title, new CardFieldBinder())
            .addPresenter(R.id.root, Nirvana.<CardHolderProvider>getService(CardHolderProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_clean_history;
  }
}
