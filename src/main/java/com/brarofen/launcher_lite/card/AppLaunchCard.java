/*
 * Handles a redirect card's open action by asking the LauncherActionHandler service to open the
 * item's cover, passing either the parent item's state or the item's own state.
 */
package com.brarofen.launcher_lite.card;

import com.brarofen.launcher_lite.LauncherActionHandler;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.RedirectCardHolder;
import com.brarofen.nirvana.model.AppItem;
import com.brarofen.nirvana.model.BaseItem;

public class AppLaunchCard extends RedirectCardHolder {

  @Override
  protected boolean openAction(BaseItem model) {

    boolean handled = false;

    AppItem appItem = (AppItem) model;

    LauncherActionHandler launcherActionHandler = Nirvana.getService(LauncherActionHandler.class);
    // Without the service nothing is opened and false is returned, so the open counts as
    // unhandled.
    if (launcherActionHandler != null) {
      // Items at position 16 that have a parent open with the parent item's state.
      if (model.getViewType() == 16 && model.getParent() != null) {
        launcherActionHandler.openItem(getContext(), model.getCover(),
            theme, appItem.getParentItem().getState());
      } else {
        launcherActionHandler.openItem(theme.getContext(), model.getCover(), theme,
            appItem.getState());
      }
      handled = true;
    }

    return handled;
  }

}
