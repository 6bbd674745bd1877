/*
 * Binds a text block. The title and description show the item's name and description, or are
 * hidden when those are empty. The header shows only when the item has a previous item, and the
 * footer only when it has a next item.
 */
package com.brarofen.nirvana.cardholders;

import android.text.TextUtils;
import android.view.View;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;

final class TextInfoBinder extends CardBinder {

  @Override
  protected void bind(BaseItem data) {
    if (!TextUtils.isEmpty(data.getName())) {
      query().find(R.id.title).text(data.getName()).visible();
    } else {
      query().find(R.id.title).gone();
    }

    if (!TextUtils.isEmpty(data.getDescription())) {
      query().find(R.id.description).text(data.getDescription()).visible();
    } else {
      query().find(R.id.description).gone();
    }

    // Header and footer visibility depends only on whether the neighbouring items exist, not on
    // their content.
    if (data.getPrevious() == null) {
      query().find(R.id.header).visibility(View.GONE);
    } else {
      query().find(R.id.header).visibility(View.VISIBLE);
    }

    if (data.getNext() == null) {
      query().find(R.id.footer).visibility(View.GONE);
    } else {
      query().find(R.id.footer).visibility(View.VISIBLE);
    }
  }
}
