/*
 * Positive button of the video dialog. It opens the first video's url through the ActionHandler
 * service as a type 1 action, then logs an open-in-browser action with that url.
 */
package com.brarofen.nirvana.card;

import android.content.DialogInterface;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.intent.ActionHandler;
import com.brarofen.nirvana.log.Logger;
import com.brarofen.nirvana.model.Action;
import com.brarofen.nirvana.model.NirvanaActionBuilder;
import com.brarofen.nirvana.model.VideoItem;

class OpenInBrowserListener implements DialogInterface.OnClickListener {
  final VideoCardHolder owner;

  OpenInBrowserListener(VideoCardHolder owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Relies on the owner's item being a VideoItem whose first video exists, which VideoCardHolder
    // checks before setting the click that leads here.
    String url = ((VideoItem) owner.getItem()).getVideos().get(0).getUrl();
    Action action = new NirvanaActionBuilder().setType(1).setUrl(url).build();
    Nirvana.getService(ActionHandler.class).handle(owner.getContext(), action);
    Nirvana.getService(Logger.class).logAction("item", ViewLogPackage.Action.OPEN_IN_BROWSER, url, null,
                                         owner.getItem());
  }

}
