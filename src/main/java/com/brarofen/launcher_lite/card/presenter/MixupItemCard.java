/*
 * Card presenter for the mixup item layout, built from a plain View parent rather than a
 * ViewGroup. It binds the title, subtitle, description and icon fields, puts a MixupSubscribeCard
 * on the action area and a RedirectCardHolder on the root.
 */
package com.brarofen.launcher_lite.card.presenter;

import android.view.View;

import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.card.MixupSubscribeCard;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.RedirectCardHolder;

public class MixupItemCard extends CardPresenter {
  public MixupItemCard(View parent, CardContext cardContext) {
    super(parent, cardContext);
    // The return value of addPresenter allows chaining, so all six registrations are made in one
    // statement.
    addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.sub_title, new CardFieldBinder())
        .addPresenter(R.id.description, new CardFieldBinder())
        .addPresenter(R.id.icon, new CardFieldBinder())
        .addPresenter(R.id.action_container, new MixupSubscribeCard())
        .addPresenter(R.id.root, new RedirectCardHolder());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_card_mixup_item;
  }
}
