/*
 * Positive button of the open-in-app prompt: it starts the prepared intent through
 * LauncherActionHandler, then logs an open-in-app action for the model.
 */
package com.brarofen.launcher_lite.card;

import android.content.DialogInterface;
import android.content.Intent;

import com.brarofen.launcher_lite.LauncherActionHandler;
import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.log.Logger;
import com.brarofen.nirvana.model.BaseItem;

class OpenInAppDialogListener implements DialogInterface.OnClickListener {

  private final ToolbarCard card;
  private final Intent intent;
  private final BaseItem model;

  OpenInAppDialogListener(ToolbarCard card, Intent intent, BaseItem model) {
    this.card = card;
    this.intent = intent;
    this.model = model;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Nirvana.getService(LauncherActionHandler.class).startIntentSafely(card.getContext(), intent);
    // The logged target is the cover's intent string when one is present, otherwise the cover's
    // URL, in the same order that ToolbarCard tries them.
    Nirvana.getService(Logger.class).logAction("item", ViewLogPackage.Action.OPEN_IN_APP,
        model.getCover().getIntent() != null ? model.getCover().getIntent()
            : model.getCover().getUrl(), null, model);
  }

}
