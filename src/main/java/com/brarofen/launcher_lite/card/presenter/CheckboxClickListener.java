/*
 * Lets a click anywhere on the bound row toggle its checkbox.
 */
package com.brarofen.launcher_lite.card.presenter;

import android.view.View;

import com.brarofen.launcher_lite.R;

class CheckboxClickListener implements View.OnClickListener {

  final CategoryAppBinder owner;

  CheckboxClickListener(CategoryAppBinder owner) {

    super();
    this.owner = owner;
  }
  
  @Override
  public void onClick(View v) {

    // Reads the current checked state through the owner's query and writes back its negation, so
    // true becomes false and false becomes true.
    boolean newChecked = !owner.query().find(R.id.checkbox).isChecked();
    owner.query().find(R.id.checkbox).checked(newChecked);
  }
}
