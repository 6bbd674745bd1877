// Stand-in for the Easemob EaseUI module (com.easemob.easeui): the UI kit's start-up.
package com.easemob.easeui.controller;

import android.content.Context;

public class EaseUI {

  private static final EaseUI instance = new EaseUI();

  public static EaseUI getInstance() {
    return instance;
  }

  /**
   * The in-memory chat service needs no set-up.
   */
  public void init(Context context) {}
}
