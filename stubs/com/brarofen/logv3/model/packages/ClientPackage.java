// Stand-in for the maker's analytics library (com.brarofen.logv3): the client app that logs.
package com.brarofen.logv3.model.packages;

/**
 * Holds the product names a client logs under.
 */
public final class ClientPackage {

  public enum Product {
    ANDROID_LAUNCHER_LITE
  }

  private ClientPackage() {
  }
}
