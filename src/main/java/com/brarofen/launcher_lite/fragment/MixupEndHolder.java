/*
 * Card presenter with the view_card_mixup_end layout; MixupAdapter creates it for view type 68 and
 * adds the button binder.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.CardPresenter;

class MixupEndHolder extends CardPresenter {

  final MixupAdapter parent;

  MixupEndHolder(MixupAdapter adapter, View itemView) {
    super(itemView);
    this.parent = adapter;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_card_mixup_end;
  }
}
