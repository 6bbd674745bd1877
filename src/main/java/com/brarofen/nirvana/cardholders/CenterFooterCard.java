package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.ActionButtonBinder;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.res.Colors;
import com.brarofen.nirvana.res.IdRes;
import com.brarofen.nirvana.res.LayoutRes;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

/**
 * Centred footer card with a title and an action button.
 */
public class CenterFooterCard extends CardPresenter {

  public CenterFooterCard(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    // The holder goes on IdRes.footer_root, but the theme paints IdRes.root. The action button has
    // both a field binder and ActionButtonBinder.
    addPresenter(IdRes.title, new CardFieldBinder())
        .addPresenter(IdRes.action_button, new CardFieldBinder())
        .addPresenter(IdRes.footer_root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(new ActionButtonBinder())
        .addPresenter(new ThemeBinding(new ThemeAttribute(IdRes.root, ThemeType.BACKGROUND, Colors.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return LayoutRes.nirvana_single_center_footer;
  }
}
