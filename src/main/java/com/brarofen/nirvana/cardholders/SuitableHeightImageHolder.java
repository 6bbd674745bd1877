/*
 * Presenter for a screen-width image card. The image binds through CoverImageBinder, the root
 * through the provider presenter, and a CardRedirectLogger is added without an id.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardRedirectLogger;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.CoverImageBinder;
import com.brarofen.nirvana.utils.DisplayUtils;

public class SuitableHeightImageHolder extends CardPresenter {

  public SuitableHeightImageHolder(ViewGroup cardView, CardContext context) {
    super(cardView, context);
    // The screen width is read once here, after super() has set up the context. The binder
    // receives the width measured at construction time.
    addPresenter(R.id.image, new CoverImageBinder(DisplayUtils.getScreenWidth(getContext())));
    addPresenter(R.id.root, Nirvana.<CardHolderProvider>getService(CardHolderProvider.class).create());
    addPresenter(new CardRedirectLogger());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_suitable_height_image;
  }
}
