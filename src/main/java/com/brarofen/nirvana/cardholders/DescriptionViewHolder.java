/*
 * Presents a description card. CardFieldBinder fills the title and subtitle, the provider's card
 * holder is attached to the root, and a theme binding sets the root background, defaulting to the
 * card background color.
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

public class DescriptionViewHolder extends CardPresenter {

  public DescriptionViewHolder(ViewGroup viewGroup, CardContext cardContext) {
    super(viewGroup, cardContext);

    // Each addPresenter call returns the presenter, which is what lets these registrations be
    // chained.
    addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.sub_title, new CardFieldBinder())
        .addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND,
                R.color.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_description;
  }

}
