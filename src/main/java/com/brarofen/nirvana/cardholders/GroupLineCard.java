/*
 * Presents a group line card. Unlike the ViewGroup-taking cards, it is built on a plain View
 * container. It binds the icon, description and title fields, adds GroupLineIconBinder with this
 * card to hide the icon when there is no usable primary URL, and puts a provider-created holder on
 * the root.
 */
package com.brarofen.nirvana.cardholders;

import android.view.View;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.R;

public class GroupLineCard
    extends CardPresenter {

  public GroupLineCard(View container, CardContext context) {
    super(container, context);
    addPresenter(R.id.icon, new CardFieldBinder())
        .addPresenter(R.id.description, new CardFieldBinder())
        .addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(new GroupLineIconBinder(this))
        .addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_group_line;
  }
}
