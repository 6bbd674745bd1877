/*
 * Routes toolbar menu taps for a ToolbarCard: the open item goes to the card's open handling, and
 * the share item shares the model and logs a share action.
 */
package com.brarofen.launcher_lite.card;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.brarofen.launcher_lite.LauncherActionHandler;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.log.Logger;

class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {

  private final ToolbarCard card;
  private final LLModel model;

  MenuItemClickListener(ToolbarCard card, LLModel model) {
    this.card = card;
    this.model = model;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
    case R.id.action_open:
      // The result of handleOpen is returned directly.
      return card.handleOpen(model);
    case R.id.action_share:
      Nirvana.getService(LauncherActionHandler.class).shareItem(card.getContext(), model);
      Nirvana.getService(Logger.class).logAction("item",ViewLogPackage.Action.SHARE, "item", null, model);
    default:
    }

    // Every other item, including share, is reported as handled.
    return true;
  }

}
