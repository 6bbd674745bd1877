package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.res.Colors;
import com.brarofen.nirvana.res.IdRes;
import com.brarofen.nirvana.res.LayoutRes;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

/**
 * Mini card. Unlike the micro card, it also binds symbol and description views and has no redirect
 * logger.
 */
public class SingleMiniCard
    extends CardPresenter {

  public SingleMiniCard(ViewGroup container, CardContext context) {
    super(container, context);
    addPresenter(IdRes.title, new CardFieldBinder());
    addPresenter(IdRes.sub_title, new CardFieldBinder());
    addPresenter(IdRes.badge, new CardFieldBinder());
    addPresenter(IdRes.icon, new CardFieldBinder());
    addPresenter(IdRes.action_button, new CardFieldBinder());
    addPresenter(IdRes.symbol, new CardFieldBinder());
    addPresenter(IdRes.description, new CardFieldBinder());
    addPresenter(IdRes.root, Nirvana.getService(CardHolderProvider.class).create());

    // CardTitleMarginBinder moves title and button margins depending on whether a description
    // exists. It shows the symbol only when there is a badge.
    addPresenter(new CardTitleMarginBinder());
    addPresenter(new ThemeBinding(new ThemeAttribute(IdRes.root, ThemeType.BACKGROUND, Colors.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return LayoutRes.nirvana_single_mini;
  }
}
