/*
 * Lays out a section card. The header shows only when the item has a name. When the first sub item
 * has view type 101, the header is hidden regardless of the name, and the container gets no top
 * margin and a grey background. Otherwise the container gets the section top margin and a white
 * background. An item with a top image keeps the container's background unchanged.
 */
package com.brarofen.nirvana.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.R;

public class SectionCardHolder extends CardBinder {

  @Override
  protected void bind(BaseItem baseItem) {
    if (TextUtils.isEmpty(baseItem.getName())) {
      query().find(R.id.header).visibility(View.GONE);
    } else {
      query().find(R.id.header).visibility(View.VISIBLE);
    }
    if (hasSingleCardChild(baseItem)) {
      LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
          LayoutParams.WRAP_CONTENT);
      params.setMargins(0, 0, 0, 0);
      query().find(R.id.header).visibility(View.GONE);
      query().find(R.id.container).layoutParams(params);
      query().find(R.id.container).padding(0, 0, 0, 0);
      if (baseItem.getTopImage() == null) {
        query().find(R.id.container).background(R.color.grey_96);
      }
    } else {
      LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
          LayoutParams.WRAP_CONTENT);
      params.setMargins(0, getContext().getResources()
          .getDimensionPixelOffset(R.dimen.section_margin_top), 0, 0);
      query().find(R.id.container).layoutParams(params);
      query().find(R.id.container).padding(0, 0, 0, 0);
      if (baseItem.getTopImage() == null) {
        query().find(R.id.container).background(
            R.color.white_no_transparency);
      }
    }
  }

  /**
   * False when there are no sub items; only the first sub item's type is checked.
   */
  private boolean hasSingleCardChild(BaseItem baseItem) {
    return !CollectionUtils.isEmpty(baseItem.getSubItems()) ?
        baseItem.getSubItems().get(0).getViewType() == 101 :
        false;
  }

}
