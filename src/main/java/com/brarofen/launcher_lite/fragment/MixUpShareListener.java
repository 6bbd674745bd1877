/*
 * Shares the current mix-up group through LauncherActionHandler when the share button is clicked.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import com.brarofen.launcher_lite.LauncherActionHandler;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.log.ClickLogListener;
import com.brarofen.nirvana.model.BaseItem;

class MixUpShareListener extends ClickLogListener {
  MixUpShareListener(MixUpShareBinder binder, BaseItem baseItem) {
    super(baseItem);
    this.binder = binder;
  }

  final MixUpShareBinder binder;

  @Override
  public boolean handleClick(View view) {
    // The group is read from the fragment at click time; the item given to the constructor goes
    // only to ClickLogListener.
    Nirvana.getService(LauncherActionHandler.class)
        .shareLauncherLiteMixup(view.getContext(), binder.fragment.serverGroup);
    return true;
  }
}
