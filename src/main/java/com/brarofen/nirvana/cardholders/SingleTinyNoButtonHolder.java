package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.Res;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;

/**
 * Registers the same presenters as SingleTinyHolder, including action_button.
 */
public class SingleTinyNoButtonHolder extends CardPresenter {

  public SingleTinyNoButtonHolder(ViewGroup cardView, CardContext context) {
    super(cardView, context);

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
    // Only this layout id differs from SingleTinyHolder; the presenter list is identical.
    return Res.LayoutRes.nirvana_single_tiny_no_button;
  }
}
