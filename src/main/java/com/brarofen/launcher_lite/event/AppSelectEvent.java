/*
 * An immutable message pairing a model with its new checked state: true when checked, false when
 * cleared.
 */
package com.brarofen.launcher_lite.event;

import com.brarofen.launcher_lite.model.LLModel;

/**
 * Posted on the EventBus when an app card's box is checked or cleared.
 */
public class AppSelectEvent {

  public final LLModel model;
  public final boolean selected;

  public AppSelectEvent(LLModel model, boolean selected) {
    this.model = model;
    this.selected = selected;
  }
}
