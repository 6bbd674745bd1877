/*
 * Presenter for a plain text card. Only R.id.text is bound, through TextLinkBinder, and the root
 * background gets the card color theme.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.TextLinkBinder;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

public class TextHolder extends CardPresenter {

  public TextHolder(ViewGroup cardView, CardContext context) {
    super(cardView, context);

    // No CardHolderProvider presenter is registered here, so the root gets no provider presenter
    // from this holder.
    addPresenter(R.id.text, new TextLinkBinder())
      .addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND, R.color.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_text;
  }
}
