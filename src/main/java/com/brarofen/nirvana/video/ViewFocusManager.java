/*
 * Holds one focused view; requestFocus suspends the previous one and plays the new one, and remove
 * forgets the focused view when it leaves.
 */
package com.brarofen.nirvana.video;

import com.brarofen.nirvana.view.video2.VideoPlayView;

/**
 * Of the video views of one list, the one that may play. A view that asks for the focus plays,
 * and the one that had it is suspended.
 */
public class ViewFocusManager {

  private VideoPlayView focused;

  /**
   * Only links the view to this manager; it doesn't give it the focus.
   */
  public void add(VideoPlayView view) {
    view.setFocusManager(this);
  }

  public void remove(VideoPlayView view) {
    // Other views need no bookkeeping, as only the focused one is held.
    if (focused == view) {
      focused = null;
    }
  }

  public boolean isFocused(VideoPlayView view) {
    return focused == view;
  }

  public void requestFocus(VideoPlayView view) {
    // Asking again for the view that already has focus doesn't suspend it; play is simply called
    // again.
    if (focused != null && focused != view) {
      focused.suspend();
    }
    focused = view;
    view.play();
  }
}
