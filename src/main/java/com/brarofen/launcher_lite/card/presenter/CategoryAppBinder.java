/*
 * Binds one selectable app row for its CategoryAppCard. It shows or hides a first-letter view from
 * model extras, copies the stored selection into the checkbox, and attaches the click and check
 * listeners that keep that selection up to date.
 */
package com.brarofen.launcher_lite.card.presenter;

import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.card.LLModelCard;
import com.brarofen.launcher_lite.model.LLModel;

class CategoryAppBinder extends LLModelCard {

  final CategoryAppCard owner;

  CategoryAppBinder(CategoryAppCard owner) {

    this.owner = owner;
  }

  @Override
  protected void bindModel(final LLModel model) {

    // A missing or false extra hides the letter view.
    if (model.getExtra(R.id.model_show_first_letter) == Boolean.TRUE) {
      query().find(R.id.first_character).visible().text((String) model.getExtra(R.id.model_first_letter));
    } else { 
      query().find(R.id.first_character).gone();
    }
    
    query().find(R.id.checkbox).checked(Boolean.TRUE == model.getExtra(R.id.model_selected));

    getView().setOnClickListener(new CheckboxClickListener(this));
    query().find(R.id.checkbox).compoundButton().setOnCheckedChangeListener(new CheckedChangeListener(this, model));

  }

  @Override
  protected void unbind() {

    super.unbind();
    // Detaching the listener on unbind means the next bind can set the checkbox before a new
    // listener holding the new model is attached.
    query().find(R.id.checkbox).compoundButton().setOnCheckedChangeListener(null);
  }
}
