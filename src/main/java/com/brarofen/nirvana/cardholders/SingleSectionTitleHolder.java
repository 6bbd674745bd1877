/*
 * Presenter for a section title with an optional description. Title and description bind through
 * CardFieldBinder, and SectionDescriptionBinder hides the description and its divider when the
 * model has no description.
 */
package com.brarofen.nirvana.cardholders;

import android.view.View;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;

public class SingleSectionTitleHolder extends CardPresenter {

  public SingleSectionTitleHolder(View cardView, CardContext context) {
    super(cardView, context);

    addPresenter(R.id.title, new CardFieldBinder())
            .addPresenter(R.id.description, new CardFieldBinder())
            .addPresenter(R.id.root, Nirvana.<CardHolderProvider>getService(CardHolderProvider.class).create())
            .addPresenter(new SectionDescriptionBinder(this));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_section_title;
  }
}
