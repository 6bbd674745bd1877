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
  public static int getPosition(View view) {
    Object position = view.getTag(R.id.card_position);
    return position == null ? -1 : (Integer) position;
  }

  public static void setPosition(View view, int position) {
    view.setTag(R.id.card_position, position);
  }

  public static CardPresenter getPresenter(View view) {
    return (CardPresenter) view.getTag(R.id.card_presenter);
  }

  public static void setPresenter(View view, CardPresenter presenter) {
    view.setTag(R.id.card_presenter, presenter);
  }
}
