/*
 * Card for an app in a section. Field binders handle the title and icon, FollowCountCard binds the
 * subtitle, the action area uses the same AppSubscribeCard as AppCard, and the root binder comes
 * from a service.
 */
package com.brarofen.launcher_lite.card.presenter;

import android.view.View;

import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.card.AppSubscribeCard;
import com.brarofen.launcher_lite.card.FollowCountCard;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;

public class SectionAppCard extends CardPresenter {

  public SectionAppCard(View parent, CardContext cardContext) {
    super(parent, cardContext);
    addPresenter(R.id.title, new CardFieldBinder());
    addPresenter(R.id.icon, new CardFieldBinder());
    addPresenter(R.id.sub_title, new FollowCountCard());
    // As in AppCard, the CardHolderProvider service must be registered with Nirvana before this
    // card is constructed.
    addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create());
    addPresenter(R.id.action_container, new AppSubscribeCard());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_card_section_app;
  }
}
