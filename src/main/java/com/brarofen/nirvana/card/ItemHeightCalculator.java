/*
 * Returns the index of the holder's sub item with the longest name in the window from start to
 * start+count, clipped to the list size. Null items and null names are skipped. The result is -1
 * when there is no item or nothing qualifies.
 */
package com.brarofen.nirvana.card;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.view.ItemHeightInjector;

class ItemHeightCalculator implements ItemHeightInjector {

  final SectionItemsCardHolder owner;

  ItemHeightCalculator(SectionItemsCardHolder owner) {
    this.owner = owner;
  }

  @Override
  public int calculate(int start, int count) {
    BaseItem baseItem = owner.getItem();
    int position = -1;
    if (baseItem != null && !CollectionUtils.isEmpty(baseItem.getSubItems())) {
      int maxLength = 0;
      int end = Math.min(start + count, baseItem.getSubItems().size());
      for (int i = start; i < end; i++) {
        if (baseItem.getSubItems().get(i) != null) {
          if (baseItem.getSubItems().get(i).getName() == null) {
            continue;
          }
          int length = baseItem.getSubItems().get(i).getName().length();
          // Strictly greater, so on a tie the earliest index wins; for example names of length 4,
          // 7 and 7 give the second item.
          if (length > maxLength) {
            maxLength = length;
            position = i;
          }
        }
      }
    }
    return position;
  }

}
