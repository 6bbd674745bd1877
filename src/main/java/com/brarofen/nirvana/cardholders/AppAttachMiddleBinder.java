/*
 * Fills the title and description views from an item's name and description, and hides each view
 * whose text is empty.
 */
package com.brarofen.nirvana.cardholders;

import android.text.TextUtils;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;

class AppAttachMiddleBinder extends CardBinder {
  final AppAttachMiddleCard owner;

  AppAttachMiddleBinder(AppAttachMiddleCard owner) {
    this.owner = owner;
  }

  @Override
  protected void bind(BaseItem item) {
    // Unlike the article binders, this binder sets the text itself. TextUtils.isEmpty counts both
    // null and "" as empty.
    if (!TextUtils.isEmpty(item.getName())) {
      query().find(R.id.title).text(item.getName()).visible();
    } else {
      query().find(R.id.title).gone();
    }
    if (!TextUtils.isEmpty(item.getDescription())) {
      query().find(R.id.description).text(item.getDescription()).visible();
    } else {
      query().find(R.id.description).gone();
    }
  }
}
