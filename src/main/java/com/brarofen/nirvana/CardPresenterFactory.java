/*
 * Creates a CardPresenter for a parent layout, a view type and a card context.
 */
package com.brarofen.nirvana;

import android.view.ViewGroup;

public interface CardPresenterFactory {
  CardPresenter createViewHolder(ViewGroup layout, int viewType, CardContext context);
}
