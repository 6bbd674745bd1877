/*
 * Click listener for the provider block that runs the provider's cover action from the owner's
 * current item, but only when feed info, provider and cover all exist.
 */
package com.brarofen.nirvana.card;

import android.view.View;

import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.intent.ActionHandler;
import com.brarofen.nirvana.log.ClickLogListener;
import com.brarofen.nirvana.model.FeedInfo;

class ProviderClickListener extends ClickLogListener {

  final PublishInfoBinder owner;

  ProviderClickListener(PublishInfoBinder owner) {
    this.owner = owner;
  }

  @Override
  public boolean handleClick(View v) {
    FeedInfo feed = owner.getItem().getFeedInfo();
    if (feed != null && feed.getProvider() != null && feed.getProvider().getCover() != null) {
      Nirvana.getService(ActionHandler.class).handle(
          v.getContext(),
          feed.getProvider().getCover());
    }
    // Returns false in every case, whether or not an action ran.
    return false;
  }

}
