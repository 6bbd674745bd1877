/*
 * Card for an app row with a delete control. Field binders handle the icon and title, and the
 * delete view gets a DeleteAppBinder that turns clicks into an AppDeleteEvent for the bound model.
 */
package com.brarofen.launcher_lite.card.presenter;

import android.view.ViewGroup;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.card.CardFieldBinder;

public class DeleteAppCard extends CardPresenter {

  public DeleteAppCard(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    addPresenter(R.id.icon, new CardFieldBinder());
    addPresenter(R.id.title, new CardFieldBinder());
    addPresenter(R.id.delete, new DeleteAppBinder(this));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.rip_category_app_delete_card;
  }
}
