/*
 * Card with one presenter, where PublishDateBinder fills R.id.publish_date in the
 * nirvana_single_timeline layout. It has no root holder and no theme binding.
 */
package com.brarofen.nirvana.cardholders;

import android.view.View;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.card.PublishDateBinder;
import com.brarofen.nirvana.R;

public class TimelineCard extends CardPresenter {

  public TimelineCard(View itemView, CardContext cardContext) {
    super(itemView, cardContext);
    addPresenter(R.id.publish_date, new PublishDateBinder());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_timeline;
  }

}
