/*
 * Pairs an LLModel with a checked flag; both fields are public, so callers can change either after
 * construction.
 */
package com.brarofen.launcher_lite.holder;

import com.brarofen.launcher_lite.model.LLModel;

/**
 * 用于封装model，并且赋予状态
 */
public class ModelState {

  public LLModel model;
  public boolean checked;
  
  public ModelState(LLModel model, boolean checked) {
    super();
    this.model = model;
    this.checked = checked;
  }
  
}
