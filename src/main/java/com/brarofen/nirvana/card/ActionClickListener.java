/*
 * Hands its stored action, with the bound view's context, to the ActionHandler service on each
 * click.
 */
package com.brarofen.nirvana.card;

import android.view.View;

import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.intent.ActionHandler;
import com.brarofen.nirvana.model.Action;

class ActionClickListener implements View.OnClickListener {

  final CardFieldBinder owner;
  final View            view;
  final Action          action;

  ActionClickListener(CardFieldBinder owner, View view, Action action) {
    this.owner = owner;
    this.view = view;
    this.action = action;
  }

  @Override
  public void onClick(View v) {
    // The context comes from the view given at construction, not from the clicked view v.
    Nirvana.getService(ActionHandler.class).handle(view.getContext(), action);
  }

}
