/*
 * The explore tab host's settings entry. A click builds the settings action with NirvanaActions
 * and dispatches it with the clicked view's context, so no activity is taken from the fragment.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import com.brarofen.launcher_lite.LauncherActionHandler;
import com.brarofen.launcher_lite.navigation.NirvanaActions;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.log.ClickLogListener;

class ExploreTabSettingsListener extends ClickLogListener {

  final ExploreTabHostFragment tabHostFragment;

  ExploreTabSettingsListener(ExploreTabHostFragment fragment) {
    this.tabHostFragment = fragment;
  }

  @Override
  public boolean handleClick(View view) {
    // This opens the settings action through LauncherActionHandler, not the generic ActionHandler.
    // The held fragment is not used.
    Nirvana.getService(LauncherActionHandler.class).handle(view.getContext(),
        NirvanaActions.settings().build());
    // Reports the click as not handled, the same as the search listener does.
    return false;
  }
}
