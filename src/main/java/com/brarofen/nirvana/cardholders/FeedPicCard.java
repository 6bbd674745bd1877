/*
 * Presents a picture feed card. Its constructor registers a provider-created holder on the root
 * and a FeedPicBinder that gets this card. getLayoutId names the nirvana_feed_pic layout where the
 * binders find their views.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardHolderProvider;

public class FeedPicCard
    extends CardPresenter {

  public FeedPicCard(ViewGroup container, CardContext context) {
    super(container, context);
    addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(new FeedPicBinder(this));

  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_feed_pic;
  }
}
