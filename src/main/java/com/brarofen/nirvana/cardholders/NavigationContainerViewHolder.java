/*
 * Presents a navigation container from its own layout. A single ContainerCardHolder is registered
 * with no view id and no field binders.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.ContainerCardHolder;

public class NavigationContainerViewHolder extends CardPresenter {

  public NavigationContainerViewHolder(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    addPresenter(new ContainerCardHolder());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_navigation_container;
  }
  
}
