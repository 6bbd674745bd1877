/*
 * Handles a click on the recommend guide's close button: hides the header, refreshes the list,
 * stores that the guide was closed and logs the click.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import com.brarofen.launcher_lite.LauncherPreferences;
import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.log.ClickLogListener;
import com.brarofen.nirvana.model.BaseItem;

class CloseClickListener extends ClickLogListener {
  CloseClickListener(CloseButtonBinder binder, BaseItem baseItem) {
    super(baseItem);
    this.binder = binder;
  }

  final CloseButtonBinder binder;

  @Override
  public boolean handleClick(View view) {
    binder.header.setVisible(false);
    // The refresh comes after hiding so the adapter rebuilds without the header.
    binder.header.fragment.adapter.refresh();
    // Persisted, so the closed state outlives this screen.
    LauncherPreferences.putBoolean("recommend_guide_closed", true);
    logClick(binder.getView(), "ui", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.CLOSE,
        "guide_recommend", null);
    return true;
  }
}
