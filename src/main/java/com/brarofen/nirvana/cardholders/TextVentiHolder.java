/*
 * Presenter for the venti text card. Image, title and description bind through CardFieldBinder,
 * the root through the provider presenter, TextInfoBinder is added without an id, and the root
 * background takes the card color theme.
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

public class TextVentiHolder extends CardPresenter {

  public TextVentiHolder(ViewGroup cardView, CardContext context) {
    super(cardView, context);

    addPresenter(R.id.image, new CardFieldBinder())
            .addPresenter(R.id.title, new CardFieldBinder())
            .addPresenter(R.id.description, new CardFieldBinder())
            .addPresenter(R.id.root, Nirvana.<CardHolderProvider>getService(CardHolderProvider.class).create())
            .addPresenter(new TextInfoBinder())
            .addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND, R.color.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_text_venti;
  }
}
