/*
 * Binds the recommend guide's close button by giving its view a click listener that holds this
 * binder and the bound item.
 */
package com.brarofen.launcher_lite.fragment;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;

class CloseButtonBinder extends CardBinder {
  /**
   * CloseClickListener reads this to hide the header and reach its fragment's adapter.
   */
  final ExploreRecommendGuideHeader header;
  CloseButtonBinder(ExploreRecommendGuideHeader header) {
    this.header = header;
  }

  @Override
  protected void bind(BaseItem baseItem) {
    getView().setOnClickListener(new CloseClickListener(this, baseItem));
  }
}
