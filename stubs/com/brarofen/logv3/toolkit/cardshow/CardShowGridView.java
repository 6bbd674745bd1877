// Stand-in for the maker's analytics library (com.brarofen.logv3): a grid whose cells are cards.
package com.brarofen.logv3.toolkit.cardshow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A plain GridView; card-show logs are taken by the list that holds it.
 */
public class CardShowGridView extends GridView {

  public CardShowGridView(Context context) {
    super(context);
  }

  public CardShowGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CardShowGridView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
