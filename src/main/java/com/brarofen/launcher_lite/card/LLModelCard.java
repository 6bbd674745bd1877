/*
 * Base card that casts each bound item to LLModel, keeps it in a field and hands it to bindModel.
 */
package com.brarofen.launcher_lite.card;

import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;

public abstract class LLModelCard extends CardBinder {

  protected LLModel model;

  @Override
  protected final void bind(BaseItem modelParam) {
    model = (LLModel) modelParam;
    bindModel(model);
  }

  protected abstract void bindModel(LLModel model);

}
