/*
 * An immutable message carrying the model whose removal was asked for; subscribers read its final
 * model field.
 */
package com.brarofen.launcher_lite.event;

import com.brarofen.launcher_lite.model.LLModel;

/**
 * Posted on the EventBus when an app card's remove button is tapped.
 */
public class AppDeleteEvent {

  public final LLModel model;

  public AppDeleteEvent(LLModel model) {
    this.model = model;
  }
}
