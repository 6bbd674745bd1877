/*
 * Reports every touch on its view to the register fragment's viewCallback, when one is set.
 */
package com.brarofen.account.fragment;

import android.view.MotionEvent;
import android.view.View;

class RegisterTouchListener implements View.OnTouchListener {

  final AccountRegisterFragment registerFragment;

  RegisterTouchListener(AccountRegisterFragment fragment) {
    this.registerFragment = fragment;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {

    if (registerFragment.viewCallback != null) {
      registerFragment.viewCallback.onViewClick(v);
    }

    // Returning false leaves the event unconsumed, so the view still handles the touch normally.
    return false;
  }
}
