package com.brarofen.nirvana.cardholders;

import android.text.TextUtils;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.R;

/**
 * Shows or hides the fields of an article wrap card based on which item values are present.
 */
public class ArticleWrapBinder extends CardBinder {
  final ArticleWrapCard owner;

  public ArticleWrapBinder(ArticleWrapCard owner) {
    this.owner = owner;
  }

  @Override
  protected void bind(BaseItem item) {
    // A null or empty name hides the title. An empty description hides the description.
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
    // The margin view appears only when both texts are present. For example, a name with no
    // description hides it.
    if (!TextUtils.isEmpty(item.getName()) && !TextUtils.isEmpty(item.getDescription())) {
      getFieldBinder().findField(R.id.margin_view).show();
    } else {
      getFieldBinder().findField(R.id.margin_view).hide();
    }
    // The image container is shown only when the item has sub-items.
    if (!CollectionUtils.isEmpty(item.getItems())) {
      getFieldBinder().findField(R.id.image_container).show();
    } else {
      getFieldBinder().findField(R.id.image_container).hide();
    }
  }
}
