/*
 * Card holder that binds nothing, leaving its view exactly as inflated.
 */
package com.brarofen.launcher_lite.card;

import com.brarofen.nirvana.card.ModelCardHolder;
import com.brarofen.nirvana.model.AppItem;

public class EmptyCard extends ModelCardHolder {
  @Override
  protected void bindModel(AppItem model) {
  }
}
