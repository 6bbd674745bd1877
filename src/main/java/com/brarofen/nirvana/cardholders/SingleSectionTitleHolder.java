package com.brarofen.nirvana.cardholders;

import android.view.View;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.Res;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;

/**
 * Section header with a title and an optional description.
 */
public class SingleSectionTitleHolder extends CardPresenter {

  public SingleSectionTitleHolder(View cardView, CardContext context) {
    super(cardView, context);

    // SectionDescriptionBinder receives this holder as owner. It shows or hides the description
    // and divider together.
    addPresenter(Res.IdRes.title, new CardFieldBinder())
            .addPresenter(Res.IdRes.description, new CardFieldBinder())
            .addPresenter(Res.IdRes.root, Nirvana.<CardHolderProvider>getService(CardHolderProvider.class).create())
            .addPresenter(new SectionDescriptionBinder(this));
  }

  @Override
  protected int getLayoutId() {
    return Res.LayoutRes.nirvana_single_section_title;
  }
}
