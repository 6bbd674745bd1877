/*
 * Base for binders whose item is always an AppItem: the final bind casts the item and hands it to
 * bindModel, which subclasses implement.
 */
package com.brarofen.nirvana.card;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.AppItem;
import com.brarofen.nirvana.model.BaseItem;

public abstract class ModelCardHolder extends CardBinder {
  
  private AppItem model;

  @Override
  protected final void bind(BaseItem baseItem) {
    model = (AppItem) baseItem;
    bindModel(model);
  }

  protected abstract void bindModel(AppItem model);

}
