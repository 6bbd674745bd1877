/*
 * Presenter for the tiny single card. Six fields, including the ad label, bind through separate
 * CardFieldBinder instances, and the root gets the presenter from the CardHolderProvider service.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;

public class SingleTinyHolder extends CardPresenter {

  public SingleTinyHolder(ViewGroup cardView, CardContext context) {
    super(cardView, context);

    addPresenter(R.id.title, new CardFieldBinder());
    addPresenter(R.id.badge, new CardFieldBinder());
    addPresenter(R.id.sub_title, new CardFieldBinder());
    addPresenter(R.id.action_button, new CardFieldBinder());
    addPresenter(R.id.icon, new CardFieldBinder());
    addPresenter(R.id.ad_label, new CardFieldBinder());
    // The service lookup runs in the constructor, after all six field binders are added.
    addPresenter(R.id.root, Nirvana.<CardHolderProvider>getService(CardHolderProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_tiny;
  }
}
