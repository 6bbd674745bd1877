// Stand-in for the maker's base library (com.brarofen.base): the shared storage manager.
package com.brarofen.base.storage;

/**
 * The one shared instance, which nirvana's StorageModule registers as a service.
 */
public class StorageManager {

  private static final StorageManager INSTANCE = new StorageManager();

  public static StorageManager getInstance() {
    return INSTANCE;
  }
}
