/*
 * Holds the single call that finishes start-up by handing the context to AppEnvironment.
 */
package com.brarofen.nirvana.init;

import android.content.Context;

import com.brarofen.nirvana.env.AppEnvironment;

/**
 * The framework's last start step, run by CoreModule once every default service exists.
 */
public class Initializer {

  public static void initialize(Context context) {
    // Sets the environment up even when the app did not.
    AppEnvironment.init(context);
  }
}
