package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.Res;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

/**
 * Tall card whose tag view is shown only when the model has a summary.
 */
public class SingleTallHolder extends CardPresenter {

  public SingleTallHolder(ViewGroup cardView, CardContext context) {
    super(cardView, context);

    // These are registered one statement at a time instead of chained; the effect is the same.
    addPresenter(Res.IdRes.title, new CardFieldBinder());
    addPresenter(Res.IdRes.sub_title, new CardFieldBinder());
    addPresenter(Res.IdRes.icon, new CardFieldBinder());
    addPresenter(Res.IdRes.description, new CardFieldBinder());
    addPresenter(Res.IdRes.action_button, new CardFieldBinder());
    addPresenter(Res.IdRes.badge, new CardFieldBinder());
    addPresenter(Res.IdRes.tag, new CardFieldBinder());
    addPresenter(Res.IdRes.root, Nirvana.<CardHolderProvider>getService(CardHolderProvider.class).create());
    // Tag is registered twice. CardFieldBinder fills it, and TagVisibilityBinder then sets its
    // visibility from the summary.
    addPresenter(Res.IdRes.tag, new TagVisibilityBinder(this));
    addPresenter(new ThemeBinding(new ThemeAttribute(Res.IdRes.root, ThemeType.BACKGROUND, Res.Colors.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return Res.LayoutRes.nirvana_single_tall;
  }
}
