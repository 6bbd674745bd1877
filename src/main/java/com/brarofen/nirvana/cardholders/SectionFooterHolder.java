/*
 * Presenter for a section footer. It binds the title with CardFieldBinder and the root with the
 * CardHolderProvider presenter, using the nirvana_section_footer layout.
 */
package com.brarofen.nirvana.cardholders;

import android.view.View;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;

public class SectionFooterHolder extends CardPresenter {

  public SectionFooterHolder(View cardView, CardContext context) {
    super(cardView, context);

    // These are the same two bindings as CleanHistoryHolder; only the layout resource differs.
    addPresenter(R.id.title, new CardFieldBinder())
            .addPresenter(R.id.root, Nirvana.<CardHolderProvider>getService(CardHolderProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_section_footer;
  }
}
