/*
 * Reuses every binder AppCard registers and then adds a container binder for R.id.container. The
 * overridden layout id is what sets it apart from the plain app card.
 */
package com.brarofen.launcher_lite.card.presenter;

import android.view.ViewGroup;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.card.ContainerCardHolder;

public class AppWithFeedsCard extends AppCard {

  public AppWithFeedsCard(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    addPresenter(R.id.container, new ContainerCardHolder());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_card_app_with_feeds;
  }

}
