/*
 * Toggles visibility of a middle article card's title, description, spacer and image container
 * from the item's data. It sets no text or images itself.
 */
package com.brarofen.nirvana.cardholders;

import android.text.TextUtils;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.R;

public class ArticleMiddleBinder extends CardBinder {
  final ArticleMiddleCard owner;

  public ArticleMiddleBinder(ArticleMiddleCard owner) {
    this.owner = owner;
  }

  @Override
  protected void bind(BaseItem item) {
    if (!TextUtils.isEmpty(item.getName())) {
      query().find(R.id.title).visible();
    } else {
      query().find(R.id.title).gone();
    }
    if (!TextUtils.isEmpty(item.getDescription())) {
      query().find(R.id.description).visible();
    } else {
      query().find(R.id.description).gone();
    }
    // The spacer is shown only when name and description are both non-empty. For example, a name
    // with an empty description hides both the description and margin_view.
    if (!TextUtils.isEmpty(item.getName()) && !TextUtils.isEmpty(item.getDescription())) {
      query().find(R.id.margin_view).visible();
    } else {
      query().find(R.id.margin_view).gone();
    }
    // Images are shown only when the item has images.
    if (!CollectionUtils.isEmpty(item.getImages())) {
      query().find(R.id.image_container).visible();
    } else {
      query().find(R.id.image_container).gone();
    }

  }

}
