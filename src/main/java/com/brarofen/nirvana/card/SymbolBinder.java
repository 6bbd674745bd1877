package com.brarofen.nirvana.card;

import android.text.TextUtils;
import android.view.View;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;

/**
 * Null or empty badge or subtitle hides that view with GONE, so it takes no space.
 */
public class SymbolBinder extends CardBinder {

  @Override
  protected void bindCard(BaseItem model) {
    if (TextUtils.isEmpty(model.getBadge())) {
      holder().select(R.id.symbol).setVisibility(View.GONE);
    } else {
      holder().select(R.id.symbol).setVisibility(View.VISIBLE);
    }

    if (TextUtils.isEmpty(model.getSubtitle())) {
      holder().select(R.id.sub_title).setVisibility(View.GONE);
    } else {
      holder().select(R.id.sub_title).setVisibility(View.VISIBLE);
    }
  }
}
