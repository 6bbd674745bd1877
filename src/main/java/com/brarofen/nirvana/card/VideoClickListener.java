package com.brarofen.nirvana.card;

import android.view.View;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.log.ClickLogListener;
import com.brarofen.nirvana.model.TaggedItem;

class VideoClickListener extends ClickLogListener {

  final TaggedItem card;

  final VideoCardHolder owner;

  VideoClickListener(VideoCardHolder owner, TaggedItem card) {
    this.owner = owner;
    this.card = card;
  }

  @Override
  public boolean handleClick(View view) {
    owner.showOpenInBrowserDialog();
    logClick(view, "item", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.REDIRECT,
            card.getTags().get(0).getUrl(), null);
    return true;
  }

}
