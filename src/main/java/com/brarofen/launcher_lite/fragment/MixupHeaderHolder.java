/*
 * Card presenter with the view_card_mixup_header layout that keeps a reference to the
 * ExploreMixUpGuideHeader passed to it.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.CardPresenter;

class MixupHeaderHolder extends CardPresenter {

  final ExploreMixUpGuideHeader header;

  MixupHeaderHolder(ExploreMixUpGuideHeader header, View itemView) {
    super(itemView);
    this.header = header;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_card_mixup_header;
  }

}
