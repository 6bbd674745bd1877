/*
 * A plain holder whose fields are filled directly by code in the same package. Getters serve the
 * rest of the app, and url is the only field that can be changed from outside.
 */
package com.brarofen.nirvana.model;

import android.os.Bundle;

/**
 * What a tap opens: type 0 starts the intent URI (falling back to the URL), type 1 opens the URL.
 * Built by NirvanaActionBuilder; ActionHandler carries it out.
 */
public class Action {

  int type;
  String intent;
  String url;
  Bundle intentExtra;
  String text;

  public int getType() {
    return type;
  }

  public String getIntent() {
    return intent;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * Extras put on the intent the action starts; null when there are none.
   */
  public Bundle getIntentExtra() {
    return intentExtra;
  }

  /**
   * The label of the button the action sits on, if any.
   */
  public String getText() {
    return text;
  }
}
