/*
 * Card for one selectable app row. Field binders handle the icon and title, and a
 * CategoryAppBinder, registered without a view id and given this card as owner, handles the letter
 * view and the selection checkbox.
 */
package com.brarofen.launcher_lite.card.presenter;

import android.view.ViewGroup;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.card.CardFieldBinder;

public class CategoryAppCard extends CardPresenter {

  public CategoryAppCard(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    addPresenter(R.id.icon, new CardFieldBinder());
    addPresenter(R.id.title, new CardFieldBinder());
    addPresenter(new CategoryAppBinder(this));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.rip_category_app_card;
  }
}
