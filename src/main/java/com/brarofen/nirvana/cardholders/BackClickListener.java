/*
 * Handles a click by asking the Activity that owns the binder's view to run its own back-press
 * handling.
 */
package com.brarofen.nirvana.cardholders;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {
  final EmptyBackButtonBinder binder;

  BackClickListener(EmptyBackButtonBinder binder) {
    this.binder = binder;
  }

  @Override
  public void onClick(View v) {
    Activity activity = (Activity) binder.getView().getContext();
    activity.onBackPressed();
  }
}
