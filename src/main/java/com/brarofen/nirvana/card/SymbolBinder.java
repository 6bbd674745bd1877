package com.brarofen.nirvana.card;

import android.text.TextUtils;
import android.view.View;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.Res.IdRes;
import com.brarofen.nirvana.model.BaseItem;

/**
 * Null or empty badge or subtitle hides that view with GONE, so it takes no space.
 */
public class SymbolBinder extends CardBinder {

  @Override
  protected void bindCard(BaseItem model) {
    if (TextUtils.isEmpty(model.getBadge())) {
      holder().select(IdRes.symbol).setVisibility(View.GONE);
    } else {
      holder().select(IdRes.symbol).setVisibility(View.VISIBLE);
    }

    if (TextUtils.isEmpty(model.getSubtitle())) {
      holder().select(IdRes.sub_title).setVisibility(View.GONE);
    } else {
      holder().select(IdRes.sub_title).setVisibility(View.VISIBLE);
    }
  }
}
