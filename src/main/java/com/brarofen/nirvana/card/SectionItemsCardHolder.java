/*
 * Configures a SectionItemContainer view. The maximum row count comes from the item's extra and
 * defaults to 1. When no sub item has an excluded type, the view also gets a minimum item width
 * and an ItemHeightCalculator bound to this holder. Views of any other kind are left alone.
 */
package com.brarofen.nirvana.card;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.view.SectionItemContainer;

import java.util.Arrays;
import java.util.List;

public class SectionItemsCardHolder extends CardBinder {

  /**
   * Sub item view types that turn off the minimum width and the height calculator.
   */
  private final static List<Integer> excludedTypes = Arrays.asList(34, 73, 101);
      
  @Override
  protected void bind(BaseItem baseItem) {
    if (getView() instanceof SectionItemContainer) {
      SectionItemContainer gridView = (SectionItemContainer) getView();
      Object maxLines = baseItem.getExtra(R.id.max_rows);
      // A present extra is expected to be an Integer, since it is cast directly.
      gridView.setMaxLines(maxLines == null ? 1 : (Integer) maxLines);

      if (hasNoExcludedItems(baseItem)) {
        gridView.setMinItemWidth(getContext().getResources()
            .getDimensionPixelOffset(R.dimen.card_section_item_width));
        gridView.setItemHeightInjector(new ItemHeightCalculator(this));
      }
    }
  }

  // true only when there are sub items and none of them has a listed type
  private boolean hasNoExcludedItems(BaseItem item) {
    if (!CollectionUtils.isEmpty(item.getSubItems())) {
      for (BaseItem subItem : item.getSubItems()) {
        if (excludedTypes.contains(subItem.getViewType())) {
          return false;
        }
      }
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void unbind() {
    // Removes the calculator before the base unbind so the view no longer holds this holder.
    if (getView() instanceof SectionItemContainer)
      ((SectionItemContainer) getView()).setItemHeightInjector(null);
    super.unbind();
  }

}
