package com.brarofen.launcher_lite.card;

import android.view.View;

import com.brarofen.launcher_lite.LauncherActionHandler;
import com.brarofen.nirvana.Nirvana;

class CopyrightLinkSpan extends NoUnderlineClickableSpan {

  private final CopyrightCard card;

  CopyrightLinkSpan(CopyrightCard card) {
    this.card = card;
  }

  @Override
  public void onClick(View widget) {
    Nirvana.getService(LauncherActionHandler.class).openUrl(card.getContext(), "http://www.appstore.example/help/?do=tousu");
  }

}
