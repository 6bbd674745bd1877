/*
 * Presenter for the grande text card. Title, description and image bind through CardFieldBinder,
 * header and footer through HeaderFooterBinder, and the root through the provider presenter, with
 * the root background themed.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.HeaderFooterBinder;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

public class TextGrandeHolder extends CardPresenter {

  public TextGrandeHolder(ViewGroup cardView, CardContext context) {
    super(cardView, context);

    addPresenter(R.id.title, new CardFieldBinder()).
            addPresenter(R.id.description, new CardFieldBinder()).
            addPresenter(R.id.image, new CardFieldBinder()).
            addPresenter(R.id.header, new HeaderFooterBinder()).
            addPresenter(R.id.footer, new HeaderFooterBinder()).
            addPresenter(R.id.root, Nirvana.<CardHolderProvider>getService(CardHolderProvider.class).create()).
            addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND, R.color.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_text_grande;
  }
}
