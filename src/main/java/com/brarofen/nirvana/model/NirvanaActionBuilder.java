/*
 * Fills one Action through chained setters, and build hands back that same Action instance.
 */
package com.brarofen.nirvana.model;

import android.os.Bundle;

/**
 * Builds an Action; every setter returns this for chaining, and an unset type means 0.
 */
public class NirvanaActionBuilder {

  /**
   * Each builder has one Action, and build returns it rather than a copy, so a setter called after
   * build still changes it.
   */
  private final Action action = new Action();

  public NirvanaActionBuilder setType(Integer type) {
    // Unboxing a null Integer would throw, so null is mapped to 0 before it is stored.
    action.type = type == null ? 0 : type;
    return this;
  }

  public NirvanaActionBuilder setIntent(String intent) {
    action.intent = intent;
    return this;
  }

  public NirvanaActionBuilder setUrl(String url) {
    action.url = url;
    return this;
  }

  public NirvanaActionBuilder setIntentExtra(Bundle intentExtra) {
    action.intentExtra = intentExtra;
    return this;
  }

  public NirvanaActionBuilder setText(String text) {
    action.text = text;
    return this;
  }

  public Action build() {
    return action;
  }
}
