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
      getViewHelper().find(R.id.header).setVisibility(View.GONE);
    } else {
      getViewHelper().find(R.id.header).setVisibility(View.VISIBLE);
    }
    if (hasSingleCardChild(baseItem)) {
      LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
          LayoutParams.WRAP_CONTENT);
      params.setMargins(0, 0, 0, 0);
      getViewHelper().find(R.id.header).setVisibility(View.GONE);
      getViewHelper().find(R.id.container).setLayoutParams(params);
      getViewHelper().find(R.id.container).setPadding(0, 0, 0, 0);
      if (baseItem.getTopItem() == null) {
        getViewHelper().find(R.id.container).setBackgroundResource(R.color.grey_96);
      }
    } else {
      LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
          LayoutParams.WRAP_CONTENT);
      params.setMargins(0, getContext().getResources()
          .getDimensionPixelOffset(R.dimen.section_margin_top), 0, 0);
      getViewHelper().find(R.id.container).setLayoutParams(params);
      getViewHelper().find(R.id.container).setPadding(0, 0, 0, 0);
      if (baseItem.getTopItem() == null) {
        getViewHelper().find(R.id.container).setBackgroundResource(
            R.color.white_no_transparency);
      }
    }
  }

  private boolean hasSingleCardChild(BaseItem baseItem) {
    return !CollectionUtils.isEmpty(baseItem.getSubItems()) ?
        baseItem.getSubItems().get(0).getPosition() == 101 :
        false;
  }

}
