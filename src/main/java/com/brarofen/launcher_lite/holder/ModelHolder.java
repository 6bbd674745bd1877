/*
 * Wraps one LLModel in a public mutable field; the constructor only stores it.
 */
package com.brarofen.launcher_lite.holder;

import com.brarofen.launcher_lite.model.LLModel;

public class ModelHolder {

  public LLModel model;
  
  public ModelHolder(LLModel model) {
    this.model = model;
  }
  
}
