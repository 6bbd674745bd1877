/*
 * Stores a card's view type and presenter as tags on its view under fixed ids, so a container can
 * read them back from a view it reuses.
 */
package com.brarofen.nirvana.tags;

import android.view.View;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.R;

/**
 * The card type and presenter kept on a nested card's view, so a container can reuse it.
 */
public final class ViewTags {

  private ViewTags() {
  }

  /**
   * -1 for a view that has none.
   */
  public static int getViewType(View view) {
    Object viewType = view.getTag(R.id.card_position);
    // The tag was boxed when it was set, so it unboxes back; a view set to 3 reads 3, and one
    // never set reads -1.
    return viewType == null ? -1 : (Integer) viewType;
  }

  public static void setViewType(View view, int viewType) {
    view.setTag(R.id.card_position, viewType);
  }

  public static CardPresenter getPresenter(View view) {
    // A view whose presenter was never set gives null.
    return (CardPresenter) view.getTag(R.id.card_presenter);
  }

  public static void setPresenter(View view, CardPresenter presenter) {
    view.setTag(R.id.card_presenter, presenter);
  }
}
