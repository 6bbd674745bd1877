/*
 * Builds the app card presenter. The constructor registers one child binder per view id in the
 * layout from getLayoutId, so the title, tagline, badge, ad label, icon, symbol, action area,
 * description and margins each get their own binder. AppWithFeedsCard reuses this whole set and
 * adds to it.
 */
package com.brarofen.launcher_lite.card.presenter;

import android.view.ViewGroup;

import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.card.AppSubscribeCard;
import com.brarofen.launcher_lite.card.AppTaglineCard;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.AdLabelVisibilityBinder;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.cardholders.CardTitleMarginBinder;

public class AppCard extends CardPresenter {
  public AppCard(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    addPresenter(R.id.title, new CardFieldBinder());
    addPresenter(R.id.sub_title, new AppTaglineCard());
    addPresenter(R.id.badge, new CardFieldBinder());
    addPresenter(R.id.ad_label, new AdLabelVisibilityBinder());
    addPresenter(R.id.icon, new CardFieldBinder());
    addPresenter(R.id.symbol, new CardFieldBinder());
    addPresenter(R.id.action_container, new AppSubscribeCard());
    addPresenter(R.id.description, new CardFieldBinder());
    addPresenter(R.id.app_layout, new CardTitleMarginBinder());
    // The root binder is not constructed here but comes from the CardHolderProvider service, so
    // that service must be registered with Nirvana before this card is built.
    addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_card_app;
  }
}
