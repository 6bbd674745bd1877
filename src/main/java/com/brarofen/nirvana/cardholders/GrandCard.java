/*
 * Assembles the grand card presenter from per-view binders. Field binders fill the icon, title,
 * subtitle, description, action button and badge, a thumbnail binder fills the background, and a
 * provider-created holder sits on the root. Two presenters with no view id follow, a grand card
 * layout binder and a redirect logger. getLayoutId names the nirvana_grand_card layout, which must
 * contain every registered id.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardRedirectLogger;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.GrandCardLayoutBinder;
import com.brarofen.nirvana.card.ThumbnailBinder;
import com.brarofen.nirvana.R;

public class GrandCard
    extends CardPresenter {

  public GrandCard(ViewGroup container, CardContext context) {
    super(container, context);
    addPresenter(R.id.icon, new CardFieldBinder());
    addPresenter(R.id.title, new CardFieldBinder());
    addPresenter(R.id.sub_title, new CardFieldBinder());
    addPresenter(R.id.description, new CardFieldBinder());
    addPresenter(R.id.action_button, new CardFieldBinder());
    addPresenter(R.id.background, new ThumbnailBinder());
    addPresenter(R.id.badge, new CardFieldBinder());
    addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create());

    addPresenter(new GrandCardLayoutBinder());
    addPresenter(new CardRedirectLogger());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_grand_card;
  }
}
