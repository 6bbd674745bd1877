/*
 * Binds the delete view of a DeleteAppCard. Each bind replaces the view's click listener with one
 * that holds the newly bound model, so a click refers to the model from the latest bind.
 */
package com.brarofen.launcher_lite.card.presenter;

import com.brarofen.launcher_lite.card.LLModelCard;
import com.brarofen.launcher_lite.model.LLModel;

class DeleteAppBinder extends LLModelCard {

  final DeleteAppCard owner;

  DeleteAppBinder(DeleteAppCard owner) {

    this.owner = owner;
  }

  @Override
  protected void bindModel(final LLModel model) {

    getView().setOnClickListener(new DeleteClickListener(this, model));
  }

}
