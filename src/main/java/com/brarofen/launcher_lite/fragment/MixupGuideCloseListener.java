package com.brarofen.launcher_lite.fragment;

import android.view.View;

import com.brarofen.launcher_lite.LauncherPreferences;
import com.brarofen.nirvana.model.BaseItem;

/**
 * Close-button listener for the mixup guide. It dismisses the guide held by the owning fragment
 * and stores that it was closed.
 */
class MixupGuideCloseListener extends com.brarofen.nirvana.log.ClickLogListener {

  final MixupGuideCloseBinder parent;

  MixupGuideCloseListener(MixupGuideCloseBinder binder, BaseItem model) {
    super(model);
    this.parent = binder;
  }

  @Override
  public boolean handleClick(View view) {
    // The guide is the header item this close button belongs to.
    parent.header.setVisible(false);
    parent.header.fragment.adapter.refresh();
    // Remember that the guide was closed so it is not shown again.
    LauncherPreferences.putBoolean("mixup_guide_closed", true);
    return true;
  }
}
