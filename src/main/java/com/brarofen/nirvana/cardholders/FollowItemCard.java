/*
 * Builds a follow list item from nirvana_item_follow with field binders for title, icon and
 * subtitle. CardHolderProvider.create() is called twice, once for the root and once for the action
 * button, so each view gets its own create() result.
 */
package com.brarofen.nirvana.cardholders;

import android.view.View;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.R;

/**
 * Follow list item card.
 */
public class FollowItemCard extends CardPresenter {

  public FollowItemCard(View itemView, CardContext cardContext) {
    super(itemView, cardContext);
    addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.icon, new CardFieldBinder())
        .addPresenter(R.id.sub_title, new CardFieldBinder())
        .addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(R.id.action_button, Nirvana.getService(CardHolderProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_item_follow;
  }

}
