package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardRedirectLogger;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.ThumbnailBinder;
import com.brarofen.nirvana.res.Colors;
import com.brarofen.nirvana.res.IdRes;
import com.brarofen.nirvana.res.LayoutRes;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

/**
 * Introduction card: title and subtitle over a thumbnail-bound background, with a themed root.
 */
public class IntroductionCard
    extends CardPresenter {

  public IntroductionCard(ViewGroup container, CardContext context) {
    super(container, context);
    addPresenter(IdRes.title, new CardFieldBinder());
    addPresenter(IdRes.sub_title, new CardFieldBinder());
    // ThumbnailBinder, not CardFieldBinder, fills the background view.
    addPresenter(IdRes.background, new ThumbnailBinder());
    addPresenter(IdRes.root, Nirvana.getService(CardHolderProvider.class).create());

    // The logger and the theme binding take no view id. The theme sets the root background to
    // nirvana_card_bg.
    addPresenter(new CardRedirectLogger());
    addPresenter(new ThemeBinding(new ThemeAttribute(IdRes.root, ThemeType.BACKGROUND, Colors.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return LayoutRes.nirvana_introduction_card;
  }
}
