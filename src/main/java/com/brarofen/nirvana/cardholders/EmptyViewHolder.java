/*
 * Fallback presenter for unmatched card types. Its root becomes a back button when the item's
 * first image carries a resource id.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.R;

public class EmptyViewHolder extends CardPresenter {

  public EmptyViewHolder(ViewGroup parent) {
    super(parent);
    addPresenter(R.id.root, new EmptyBackButtonBinder(this));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_empty_view;
  }
}
