/*
 * Binder that shows its view only when the model has summary text.
 */
package com.brarofen.nirvana.cardholders;

import android.text.TextUtils;
import android.view.View;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;

class TagVisibilityBinder extends CardBinder {

  final SingleTallHolder owner;
  TagVisibilityBinder(SingleTallHolder owner) {
    this.owner = owner;
  }

  @Override
  protected void bind(BaseItem model) {
    // INVISIBLE, rather than GONE, keeps the view's space, so nearby views don't shift when the
    // summary is null or empty.
    getView().setVisibility(TextUtils.isEmpty(model.getSummary()) ? View.INVISIBLE : View.VISIBLE);
  }
}
