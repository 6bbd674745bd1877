/*
 * Card whose root view is a TextView that shows the model's name.
 */
package com.brarofen.launcher_lite.card;

import android.widget.TextView;

import com.brarofen.launcher_lite.model.LLModel;

public class TitleCard extends LLModelCard {

  @Override
  protected void bindModel(LLModel model) {
    ((TextView) getView()).setText(model.getName());
  }

}
