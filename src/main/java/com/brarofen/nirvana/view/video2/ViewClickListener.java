/*
 * Click listener on the full-screen video that toggles the controls; it asks the controller
 * whether they are shown at the moment of the tap.
 */
package com.brarofen.nirvana.view.video2;

import android.view.View;

/**
 * A tap on the full-screen video shows the controls, or hides them when shown.
 */
class ViewClickListener implements View.OnClickListener {

  private final FullMediaController controller;

  ViewClickListener(FullMediaController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View view) {
    if (controller.isControlsShown()) {
      controller.hideControls();
    } else {
      controller.showControls();
    }
  }
}
