package com.brarofen.nirvana.cardholders;

import android.view.View;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.ChannelBinder;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.PublishTimeBinder;
import com.brarofen.nirvana.res.SubRes.SubIdRes;
import com.brarofen.nirvana.res.SubRes.VariantLayouts;

/**
 * Header card for a feed's provider, showing icon, title, channel and publish time.
 */
public class FeedProviderCard extends CardPresenter {
  public FeedProviderCard(View itemView, CardContext cardContext) {
    super(itemView, cardContext);
    // Channel and publish date use dedicated binders rather than CardFieldBinder. Only the root
    // gets the service's holder.
    addPresenter(SubIdRes.icon, new CardFieldBinder())
        .addPresenter(SubIdRes.title, new CardFieldBinder())
        .addPresenter(SubIdRes.channel, new ChannelBinder())
        .addPresenter(SubIdRes.publish_date, new PublishTimeBinder())
        .addPresenter(SubIdRes.root, Nirvana.getService(CardHolderProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return VariantLayouts.nirvana_feed_provider;
  }
}
