/*
 * Starts search from the explore tab host. On click it builds a search action with NirvanaActions
 * and hands it to the shared ActionHandler service, using the clicked view's context, so no
 * activity is needed from the fragment.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import com.brarofen.launcher_lite.navigation.NirvanaActions;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.intent.ActionHandler;
import com.brarofen.nirvana.log.ClickLogListener;

class ExploreTabSearchListener extends ClickLogListener {

  final ExploreTabHostFragment tabHostFragment;

  ExploreTabSearchListener(ExploreTabHostFragment fragment) {
    this.tabHostFragment = fragment;
  }

  @Override
  public boolean handleClick(View view) {
    // Opens search through the shared ActionHandler, using the clicked view's context. The held
    // fragment is not used.
    Nirvana.getService(ActionHandler.class).handle(view.getContext(),
        NirvanaActions.search().build());
    // Reports the click as not handled, unlike the settings-screen listeners, which return true.
    return false;
  }
}
