/*
 * Stores the given context in GlobalConfig through one static call; the class itself keeps
 * nothing.
 */
package com.brarofen.nirvana.env;

import android.content.Context;

import com.brarofen.base.config.GlobalConfig;

/**
 * The environment the framework runs in: the base library's application context, which its
 * cards read.
 */
public class AppEnvironment {

  public static void init(Context context) {
    GlobalConfig.setAppContext(context);
  }
}
