/*
 * Positive button of the open-in-browser prompt: it opens the cover URL of the card's current item
 * and logs an open-in-browser action for the model.
 */
package com.brarofen.launcher_lite.card;

import android.content.DialogInterface;

import com.brarofen.launcher_lite.LauncherActionHandler;
import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.log.Logger;
import com.brarofen.nirvana.model.BaseItem;

class OpenInBrowserDialogListener implements DialogInterface.OnClickListener {

  private final ToolbarCard card;
  private final BaseItem model;

  OpenInBrowserDialogListener(ToolbarCard card, BaseItem model) {
    this.card = card;
    this.model = model;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Reads the URL from the card's item at click time, not from the stored model.
    Nirvana.getService(LauncherActionHandler.class).openUrl(card.getContext(),
        card.getItem().getCover().getUrl());
    Nirvana.getService(Logger.class).logAction("item", ViewLogPackage.Action.OPEN_IN_BROWSER,
        card.getItem().getCover().getUrl(), null, model);
  }

}
