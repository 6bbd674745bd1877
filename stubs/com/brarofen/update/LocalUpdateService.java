// Stand-in for the maker's update library (com.brarofen.update): what an update check sends.
package com.brarofen.update;

/**
 * Holds the parameters of an update check.
 */
public class LocalUpdateService {

  public static class UpdateParams {

    public final CheckUpdateProtocol checkUpdateProtocol = new CheckUpdateProtocol();
  }

  /**
   * The name the update server knows the app by, and whether it is an OEM build.
   */
  public static class CheckUpdateProtocol {

    public String appName;
    public boolean isOem;
  }
}
