/*
 * Only clears the animating flag; the shown controls stay visible and keep taking taps.
 */
package com.brarofen.nirvana.view.video2;

/**
 * Ends the fade-in of the full-screen controls.
 */
class ShowEndListener extends ControlsAnimatorListener {

  ShowEndListener(FullMediaController controller) {
    super(controller);
  }
}
