/*
 * Gives each mix-up card a click listener that opens the app list of the fragment's server group.
 */
package com.brarofen.launcher_lite.fragment;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;

class MixUpItemBinder extends CardBinder {
  MixUpItemBinder(MixUpDetailFragment fragment) {
    this.fragment = fragment;
  }

  final MixUpDetailFragment fragment;

  @Override
  protected void bind(BaseItem baseItem) {
    // The bound item is not passed on; the listener reads the group from the fragment when
    // clicked.
    getView().setOnClickListener(new MixUpItemClickListener(this));
  }
}
