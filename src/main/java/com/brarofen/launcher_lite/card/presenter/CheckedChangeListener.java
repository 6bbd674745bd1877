/*
 * Handles a change to a row's checkbox. The new state is stored in the model's selected extra,
 * which CategoryAppBinder reads back on the next bind, and an AppSelectEvent is posted on the
 * EventBus service.
 */
package com.brarofen.launcher_lite.card.presenter;

import android.widget.CompoundButton;

import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.event.AppSelectEvent;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.Nirvana;

import de.greenrobot.event.EventBus;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener{

  final CategoryAppBinder owner;
  
  final LLModel model;
  
  CheckedChangeListener(CategoryAppBinder owner, LLModel model) {

    super();
    this.owner = owner;
    this.model = model;
  }
  
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    // Storing the state before posting means a rebind shows the state the user chose.
    model.setExtra(R.id.model_selected, isChecked);
    AppSelectEvent event = new AppSelectEvent(model, isChecked);
    Nirvana.getService(EventBus.class).post(event);
  }
}
