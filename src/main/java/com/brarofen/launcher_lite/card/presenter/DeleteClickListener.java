/*
 * When clicked, posts an AppDeleteEvent for the captured model on the EventBus service. The
 * listener removes nothing itself; deletion is left to the event's subscribers.
 */
package com.brarofen.launcher_lite.card.presenter;

import android.view.View;

import com.brarofen.launcher_lite.event.AppDeleteEvent;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.Nirvana;

import de.greenrobot.event.EventBus;

class DeleteClickListener implements View.OnClickListener {

  final DeleteAppBinder owner;

  final LLModel model;

  DeleteClickListener(DeleteAppBinder owner, LLModel model) {

    super();
    this.owner = owner;
    this.model = model;
  }

  @Override
  public void onClick(View v) {
    Nirvana.getService(EventBus.class).post(new AppDeleteEvent(model));

  }
}
