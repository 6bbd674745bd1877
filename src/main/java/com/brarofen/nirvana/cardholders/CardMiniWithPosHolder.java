package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.Res;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.HeaderFooterBinder;
import com.brarofen.nirvana.card.SymbolBinder;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

/**
 * Mini card with a title, sub title, badge, symbol, icon, action button, header and footer.
 */
public class CardMiniWithPosHolder extends CardPresenter {

  public CardMiniWithPosHolder(ViewGroup cardView, CardContext context) {
    super(cardView, context);
    // The symbol view gets a CardFieldBinder, and SymbolBinder is attached separately to content.
    // Header and footer share HeaderFooterBinder. The provider holder sits on root, whose
    // background uses nirvana_card_bg.
    addPresenter(Res.IdRes.title, new CardFieldBinder())
        .addPresenter(Res.IdRes.sub_title, new CardFieldBinder())
        .addPresenter(Res.IdRes.badge, new CardFieldBinder())
        .addPresenter(Res.IdRes.symbol, new CardFieldBinder())
        .addPresenter(Res.IdRes.icon, new CardFieldBinder())
        .addPresenter(Res.IdRes.action_button, new CardFieldBinder())
        .addPresenter(Res.IdRes.header, new HeaderFooterBinder())
        .addPresenter(Res.IdRes.footer, new HeaderFooterBinder())
        .addPresenter(Res.IdRes.root, Nirvana.<CardHolderProvider>getService(CardHolderProvider.class).create())
        .addPresenter(Res.IdRes.content, new SymbolBinder())
        .addPresenter(new ThemeBinding(new ThemeAttribute(Res.IdRes.root, ThemeType.BACKGROUND, Res.Colors.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return Res.LayoutRes.nirvana_card_mini_with_pos;
  }
}
