/*
 * Drives the guide's action button. On the first page it scrolls smoothly to the second. On any
 * other page it marks the guide closed, opens the explore screen through the ActionHandler service
 * and finishes the guide activity.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import com.brarofen.launcher_lite.LauncherPreferences;
import com.brarofen.launcher_lite.navigation.NirvanaActions;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.intent.ActionHandler;
import com.brarofen.nirvana.log.ClickLogListener;
import com.brarofen.nirvana.model.Action;

class GuideNextClickListener extends ClickLogListener {

  final GuideTabHostFragment tabHostFragment;

  GuideNextClickListener(GuideTabHostFragment fragment) {
    this.tabHostFragment = fragment;
  }

  @Override
  public boolean handleClick(View view) {
    if (tabHostFragment.viewPager.getCurrentItem() == 0) {
      tabHostFragment.viewPager.setCurrentItem(1, true);
    } else {
      // Stored before leaving, so the guide is recorded as closed.
      LauncherPreferences.putBoolean("guide_closed", true);
      Action action = NirvanaActions.explore().build();
      Nirvana.getService(ActionHandler.class).handle(view.getContext(), action);
      // Finishing after handing off the action takes the guide off the back stack.
      tabHostFragment.getActivity().finish();
    }
    return false;
  }
}
