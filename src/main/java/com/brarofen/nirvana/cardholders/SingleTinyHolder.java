package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.Res;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;

/**
 * Compact card that also binds an ad_label field.
 */
public class SingleTinyHolder extends CardPresenter {

  public SingleTinyHolder(ViewGroup cardView, CardContext context) {
    super(cardView, context);

    // Registered one statement at a time; order: title, badge, sub title, action button, icon, ad
    // label, then the provider holder on root.
    addPresenter(Res.IdRes.title, new CardFieldBinder());
    addPresenter(Res.IdRes.badge, new CardFieldBinder());
    addPresenter(Res.IdRes.sub_title, new CardFieldBinder());
    addPresenter(Res.IdRes.action_button, new CardFieldBinder());
    addPresenter(Res.IdRes.icon, new CardFieldBinder());
    addPresenter(Res.IdRes.ad_label, new CardFieldBinder());
    addPresenter(Res.IdRes.root, Nirvana.<CardHolderProvider>getService(CardHolderProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return Res.LayoutRes.nirvana_single_tiny;
  }
}
