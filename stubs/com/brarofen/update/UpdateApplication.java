// Stand-in for the maker's update library (com.brarofen.update): the application that checks.
package com.brarofen.update;

import android.app.Application;

/**
 * Base application of an app whose updates are checked through the update service T; apps
 * override getUpdateParams to name themselves.
 */
public class UpdateApplication<T> extends Application {

  /**
   * The parameters for the update check (see getUpdateParams).
   */
  public LocalUpdateService.UpdateParams getUpdateConfig() {
    return getUpdateParams();
  }

  protected LocalUpdateService.UpdateParams getUpdateParams() {
    return getDefaultUpdateParams();
  }

  /**
   * Named by the package name, not an OEM build.
   */
  protected LocalUpdateService.UpdateParams getDefaultUpdateParams() {
    LocalUpdateService.UpdateParams params = new LocalUpdateService.UpdateParams();
    params.checkUpdateProtocol.appName = getPackageName();
    params.checkUpdateProtocol.isOem = false;
    return params;
  }
}
