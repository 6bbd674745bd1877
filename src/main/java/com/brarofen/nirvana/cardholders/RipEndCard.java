/*
 * Card that adds no presenters and only supplies the nirvana_rip_end layout, so its views show
 * whatever that layout holds.
 */
package com.brarofen.nirvana.cardholders;

import android.view.View;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.R;

public class RipEndCard extends CardPresenter {

  public RipEndCard(View itemView, CardContext cardContext) {
    super(itemView, cardContext);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_rip_end;
  }

}
