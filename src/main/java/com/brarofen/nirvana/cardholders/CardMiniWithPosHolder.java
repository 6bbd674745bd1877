/*
 * Card presenter for the mini-with-pos layout. The constructor wires one binder per view id, and
 * getLayoutId names the layout those ids come from. Text fields use CardFieldBinder, header and
 * footer use HeaderFooterBinder, content uses SymbolBinder, and the root gets whatever create()
 * returns from the CardHolderProvider service.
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
import com.brarofen.nirvana.card.SymbolBinder;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

public class CardMiniWithPosHolder extends CardPresenter {

  public CardMiniWithPosHolder(ViewGroup cardView, CardContext context) {
    super(cardView, context);
    // R.id.symbol and R.id.content are separate ids with different binders. The provider lookup
    // runs inside the constructor, so the service is needed when the holder is built. The final
    // ThemeBinding takes no id and themes the root background with nirvana_card_bg.
    addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.sub_title, new CardFieldBinder())
        .addPresenter(R.id.badge, new CardFieldBinder())
        .addPresenter(R.id.symbol, new CardFieldBinder())
        .addPresenter(R.id.icon, new CardFieldBinder())
        .addPresenter(R.id.action_button, new CardFieldBinder())
        .addPresenter(R.id.header, new HeaderFooterBinder())
        .addPresenter(R.id.footer, new HeaderFooterBinder())
        .addPresenter(R.id.root, Nirvana.<CardHolderProvider>getService(CardHolderProvider.class).create())
        .addPresenter(R.id.content, new SymbolBinder())
        .addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND, R.color.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_card_mini_with_pos;
  }
}
