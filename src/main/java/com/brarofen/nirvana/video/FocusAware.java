/*
 * ViewFocusManager.add hands itself to a view through setFocusManager.
 */
package com.brarofen.nirvana.video;

/**
 * A video view that a ViewFocusManager looks after.
 */
public interface FocusAware {

  void setFocusManager(ViewFocusManager focusManager);
}
