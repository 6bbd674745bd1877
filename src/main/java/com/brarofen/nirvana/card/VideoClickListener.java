/*
 * Click listener for video cards that shows the open-in-browser dialog, then logs a redirect click
 * with the first video's url and returns true to mark the click handled.
 */
package com.brarofen.nirvana.card;

import android.view.View;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.log.ClickLogListener;
import com.brarofen.nirvana.model.VideoItem;

class VideoClickListener extends ClickLogListener {

  final VideoItem card;

  final VideoCardHolder owner;

  VideoClickListener(VideoCardHolder owner, VideoItem card) {
    this.owner = owner;
    this.card = card;
  }

  @Override
  public boolean handleClick(View view) {
    owner.showOpenInBrowserDialog();
    logClick(view, "item", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.REDIRECT,
            card.getVideos().get(0).getUrl(), null);
    return true;
  }

}
