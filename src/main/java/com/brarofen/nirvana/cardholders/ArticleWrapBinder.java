/*
 * Applies the same visibility rules as ArticleMiddleBinder, owned by a wrap-content article card.
 * Title, description, spacer and image container are shown or hidden from the item's data, and no
 * content is set here.
 */
package com.brarofen.nirvana.cardholders;

import android.text.TextUtils;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.R;

public class ArticleWrapBinder extends CardBinder {
  final ArticleWrapCard owner;

  public ArticleWrapBinder(ArticleWrapCard owner) {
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
    // Both checks must pass for margin_view. With the name "A" and a null description,
    // isEmpty(null) is true, so the spacer is gone.
    if (!TextUtils.isEmpty(item.getName()) && !TextUtils.isEmpty(item.getDescription())) {
      query().find(R.id.margin_view).visible();
    } else {
      query().find(R.id.margin_view).gone();
    }
    // The image container is shown only when the item has images.
    if (!CollectionUtils.isEmpty(item.getImages())) {
      query().find(R.id.image_container).visible();
    } else {
      query().find(R.id.image_container).gone();
    }
  }
}
