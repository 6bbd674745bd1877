/*
 * Shows the description view only when the tree item's description is non-empty. It reads a
 * TreeItem through ItemBinder.bindItem.
 */
package com.brarofen.nirvana.cardholders;

import android.text.TextUtils;

import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.ItemBinder;
import com.brarofen.nirvana.model.TreeItem;

class SubDescriptionBinder extends ItemBinder {

  /**
   * The ArticleHeaderCard passed in at construction; it is final and never reassigned.
   */
  final ArticleHeaderCard parent;

  SubDescriptionBinder(ArticleHeaderCard parent) {
    this.parent = parent;
  }

  @Override
  protected void bindItem(TreeItem data) {
    if (TextUtils.isEmpty(data.getDescription())) {
      query().find(R.id.description).gone();
    } else {
      query().find(R.id.description).visible();
    }
  }

}
