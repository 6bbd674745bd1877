/*
 * Binds the mix-up share button: wraps a share listener for the fragment's server group in click
 * logging and sets it on the card view.
 */
package com.brarofen.launcher_lite.fragment;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;

class MixUpShareBinder extends CardBinder {
  MixUpShareBinder(MixUpDetailFragment fragment) {
    this.fragment = fragment;
  }

  final MixUpDetailFragment fragment;

  @Override
  protected void bind(BaseItem baseItem) {
    // serverGroup is taken at bind time as the listener's logged item; the value logClick returns
    // is what gets set as the click listener.
    getView().setOnClickListener(
        new MixUpShareListener(this, fragment.serverGroup).logClick(getView(), "apps",
            ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.SHARE, "mixup", null));
  }
}
