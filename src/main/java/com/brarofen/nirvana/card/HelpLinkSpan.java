/*
 * A clickable span without underline that, on tap, builds an action of type 1 with a fixed help
 * URL and passes it to the ActionHandler service.
 */
package com.brarofen.nirvana.card;

import android.view.View;

import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.intent.ActionHandler;
import com.brarofen.nirvana.model.NirvanaActionBuilder;

class HelpLinkSpan extends NoUnderlineSpan {

  final CopyrightBinder owner;

  HelpLinkSpan(CopyrightBinder owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View widget) {
    Nirvana.getService(ActionHandler.class).handle(
        widget.getContext(),
        new NirvanaActionBuilder().setType(Integer.valueOf(1)).setUrl("http://www.market.example/help/?do=tousu").build());
  }

}
