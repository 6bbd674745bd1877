/*
 * Process-wide holder of the application context and the service module; init stores both and runs
 * the module's init, and getService delegates lookups to that module.
 */
package com.brarofen.nirvana;

import android.content.Context;

import com.brarofen.base.log.Log;

public class Nirvana {
  private static Nirvana instance;
  protected Context appContext;
  protected ServiceModule module;

  private Nirvana() {
  }

  public static void init(Context appContext,ServiceModule module) {
    if (instance == null) {
      instance = new Nirvana();
    } else {
      // A repeated init only warns: it still replaces context and module and runs the new module's
      // init.
      Log.w(Nirvana.class.getSimpleName(), "Please ONLY invoke Nirvana.init ONCE.");
    }
    instance.appContext = appContext;
    instance.module = module;
    module.init(appContext);
  }

  public static <T> T getService(Class<T> klass) {
    if(instance == null) {
      // getService needs init to have run, since lookups go through the stored module.
      instance = new Nirvana();
    }
    return instance.module.getService(klass);
  }

  public static Context getAppContext() {
    if(instance == null) {
      throw new IllegalStateException("Please invoke Nirvana.init(this) in your Application");
    }
    return instance.appContext;
  }
}
