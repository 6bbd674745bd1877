/*
 * On click, builds a group app list action from the fragment's server group and hands it to the
 * ActionHandler service with the view's context.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import com.brarofen.launcher_lite.navigation.NirvanaActions;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.intent.ActionHandler;
import com.brarofen.nirvana.log.ClickLogListener;
import com.brarofen.nirvana.model.Action;

class MixUpItemClickListener extends ClickLogListener {
  MixUpItemClickListener(MixUpItemBinder binder) {
    this.binder = binder;
  }

  final MixUpItemBinder binder;

  @Override
  public boolean handleClick(View view) {
    // serverGroup is read at click time, so the action uses the group stored by the latest
    // successful response.
    Action action =
        NirvanaActions.groupAppList(binder.fragment.serverGroup).build();
    Nirvana.getService(ActionHandler.class).handle(view.getContext(), action);
    return false;
  }
}
