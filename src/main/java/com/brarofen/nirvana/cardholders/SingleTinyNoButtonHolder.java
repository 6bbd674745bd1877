/*
 * Presenter with the same registrations as SingleTinyHolder, in the same order, including a binder
 * for R.id.action_button. Only getLayoutId differs: it returns nirvana_single_tiny_no_button.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;

public class SingleTinyNoButtonHolder extends CardPresenter {

  public SingleTinyNoButtonHolder(ViewGroup cardView, CardContext context) {
    super(cardView, context);

    addPresenter(R.id.title, new CardFieldBinder());
    addPresenter(R.id.badge, new CardFieldBinder());
    addPresenter(R.id.sub_title, new CardFieldBinder());
    addPresenter(R.id.action_button, new CardFieldBinder());
    addPresenter(R.id.icon, new CardFieldBinder());
    addPresenter(R.id.ad_label, new CardFieldBinder());
    // Unlike the themed holders, no ThemeBinding follows, so this holder applies no background
    // theme.
    addPresenter(R.id.root, Nirvana.<CardHolderProvider>getService(CardHolderProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_tiny_no_button;
  }
}
