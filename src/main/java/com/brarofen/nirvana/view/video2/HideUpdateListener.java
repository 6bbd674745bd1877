/*
 * Adds nothing to ShowUpdateListener; the hide animator's falling value drives the alpha.
 */
package com.brarofen.nirvana.view.video2;

/**
 * The same fade, run by the hide animator from 1 to 0.
 */
class HideUpdateListener extends ShowUpdateListener {

  HideUpdateListener(FullMediaController controller) {
    super(controller);
  }
}
