/*
 * Toggles two views from the item's text: symbol shows only with a non-empty badge and sub_title
 * only with a non-empty subtitle; null counts as empty, and nothing else on the views is changed.
 */
package com.brarofen.nirvana.card;

import android.text.TextUtils;
import android.view.View;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;

public class SymbolBinder extends CardBinder {

  @Override
  protected void bind(BaseItem model) {
    if (TextUtils.isEmpty(model.getBadge())) {
      query().find(R.id.symbol).visibility(View.GONE);
    } else {
      query().find(R.id.symbol).visibility(View.VISIBLE);
    }

    if (TextUtils.isEmpty(model.getSubtitle())) {
      query().find(R.id.sub_title).visibility(View.GONE);
    } else {
      query().find(R.id.sub_title).visibility(View.VISIBLE);
    }
  }
}
