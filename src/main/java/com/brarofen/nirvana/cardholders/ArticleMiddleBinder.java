package com.brarofen.nirvana.cardholders;

import android.text.TextUtils;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.R;

/**
 * Shows or hides the fields of an article middle card based on which item values are present.
 */
public class ArticleMiddleBinder extends CardBinder {
  final ArticleMiddleCard owner;

  public ArticleMiddleBinder(ArticleMiddleCard owner) {
    this.owner = owner;
  }

  @Override
  protected void bind(BaseItem item) {
    // A null or empty name hides the title, and a null or empty description hides the description.
    if (!TextUtils.isEmpty(item.getName())) {
      getFieldBinder().findField(R.id.title).show();
    } else {
      getFieldBinder().findField(R.id.title).hide();
    }
    if (!TextUtils.isEmpty(item.getDescription())) {
      getFieldBinder().findField(R.id.description).show();
    } else {
      getFieldBinder().findField(R.id.description).hide();
    }
    // The spacer shows only when both texts are present. A title without a description hides it.
    if (!TextUtils.isEmpty(item.getName()) && !TextUtils.isEmpty(item.getDescription())) {
      getFieldBinder().findField(R.id.margin_view).show();
    } else {
      getFieldBinder().findField(R.id.margin_view).hide();
    }
    // Images are shown only when the item has sub-items.
    if (!CollectionUtils.isEmpty(item.getItems())) {
      getFieldBinder().findField(R.id.image_container).show();
    } else {
      getFieldBinder().findField(R.id.image_container).hide();
    }

  }

}
