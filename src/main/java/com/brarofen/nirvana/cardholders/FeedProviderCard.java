/*
 * Builds the feed provider card from nirvana_feed_provider. Icon and title get field binders,
 * channel and publish date get their own binders, and the root gets the holder from the
 * CardHolderProvider service. It sets no theme background.
 */
package com.brarofen.nirvana.cardholders;

import android.view.View;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.ChannelBinder;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.PublishTimeBinder;
import com.brarofen.nirvana.R;

public class FeedProviderCard extends CardPresenter {
  public FeedProviderCard(View itemView, CardContext cardContext) {
    super(itemView, cardContext);
    addPresenter(R.id.icon, new CardFieldBinder())
        .addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.channel, new ChannelBinder())
        .addPresenter(R.id.publish_date, new PublishTimeBinder())
        .addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_feed_provider;
  }
}
