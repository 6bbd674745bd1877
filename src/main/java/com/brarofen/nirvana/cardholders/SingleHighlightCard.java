/*
 * Presents a single highlight card. Field binders fill the title, subtitle, action button, icon
 * and ad label, and the provider-created holder goes on the root. Instead of a theme binding it
 * adds BackgroundColorBinder, then a redirect logger, both without a view id. getLayoutId names
 * the nirvana_single_highlight layout.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardRedirectLogger;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.BackgroundColorBinder;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.R;

public class SingleHighlightCard
    extends CardPresenter {

  public SingleHighlightCard(ViewGroup container, CardContext context) {
    super(container, context);
    addPresenter(R.id.title, new CardFieldBinder());
    addPresenter(R.id.sub_title, new CardFieldBinder());
    addPresenter(R.id.action_button, new CardFieldBinder());
    addPresenter(R.id.icon, new CardFieldBinder());
    addPresenter(R.id.ad_label, new CardFieldBinder());
    addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create());

    addPresenter(new BackgroundColorBinder());
    addPresenter(new CardRedirectLogger());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_highlight;
  }
}
