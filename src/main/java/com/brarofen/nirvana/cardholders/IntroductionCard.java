/*
 * Presents an introduction card. Field binders fill the title and subtitle, a thumbnail binder
 * fills the background view, and the provider-created holder is attached to the root. A redirect
 * logger and a theme binding that applies nirvana_card_bg as the root background are added without
 * view ids. getLayoutId names nirvana_introduction_card.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardRedirectLogger;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.ThumbnailBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

public class IntroductionCard
    extends CardPresenter {

  public IntroductionCard(ViewGroup container, CardContext context) {
    super(container, context);
    addPresenter(R.id.title, new CardFieldBinder());
    addPresenter(R.id.sub_title, new CardFieldBinder());
    addPresenter(R.id.background, new ThumbnailBinder());
    addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create());

    addPresenter(new CardRedirectLogger());
    addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND, R.color.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_introduction_card;
  }
}
