/*
 * Presents one navigation item. CardFieldBinder fills the title and icon, and the provider's card
 * holder is attached to the root. HalfScreenWidthBinder then sizes the item to half of the screen
 * width left after a medium margin.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;

public class NavigationItemViewHolder extends CardPresenter {

  public NavigationItemViewHolder(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);

    addPresenter(R.id.title, new CardFieldBinder());
    addPresenter(R.id.icon, new CardFieldBinder());
    addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class)
        .create());

    addPresenter(new HalfScreenWidthBinder());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_navigation_item;
  }

}
