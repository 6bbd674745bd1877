/*
 * Fills the app's service registry at init with the framework's default modules, each of which
 * writes into the same map.
 */
package com.brarofen.nirvana;

import android.content.Context;

/**
 * The services the app hands to Nirvana.init. The framework's default modules fill in what the
 * app did not register.
 */
public class NirvanaConfig extends ServiceModule {

  @Override
  public void init(Context context) {
    // The modules share this registry and fill only empty slots, so the app's services win. Core
    // goes last: it ends by running the Initializer, once every default exists.
    ServiceModule[] modules = {new StorageModule(), new VideoModule(), new CoreModule()};
    for (ServiceModule module : modules) {
      // The map itself is handed over, not copied, so each module's entries land in this config.
      module.services = services;
      module.init(context);
    }
  }
}
