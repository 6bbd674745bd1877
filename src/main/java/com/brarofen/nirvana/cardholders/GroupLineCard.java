package com.brarofen.nirvana.cardholders;

import android.view.View;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.res.IdRes;
import com.brarofen.nirvana.res.LayoutRes;

/**
 * One line of a group: icon, description and title, with the provider-created holder on the root.
 */
public class GroupLineCard
    extends CardPresenter {

  public GroupLineCard(View container, CardContext context) {
    super(container, context);
    // GroupLineIconBinder keeps a reference to this card and shows or hides the icon based on the
    // model's primary image.
    addPresenter(IdRes.icon, new CardFieldBinder())
        .addPresenter(IdRes.description, new CardFieldBinder())
        .addPresenter(IdRes.title, new CardFieldBinder())
        .addPresenter(new GroupLineIconBinder(this))
        .addPresenter(IdRes.root, Nirvana.getService(CardHolderProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return LayoutRes.nirvana_group_line;
  }
}
