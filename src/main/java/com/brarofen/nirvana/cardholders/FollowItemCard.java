package com.brarofen.nirvana.cardholders;

import android.view.View;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.res.SubRes.SubIdRes;
import com.brarofen.nirvana.res.SubRes.VariantLayouts;

/**
 * Follow list item card, built from the SubIdRes ids and the variant layout.
 */
public class FollowItemCard extends CardPresenter {

  public FollowItemCard(View itemView, CardContext cardContext) {
    super(itemView, cardContext);
    // Root and action button each get their own create() call, so the two never share a holder
    // instance.
    addPresenter(SubIdRes.title, new CardFieldBinder())
        .addPresenter(SubIdRes.icon, new CardFieldBinder())
        .addPresenter(SubIdRes.sub_title, new CardFieldBinder())
        .addPresenter(SubIdRes.root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(SubIdRes.action_button, Nirvana.getService(CardHolderProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return VariantLayouts.nirvana_item_follow;
  }

}
