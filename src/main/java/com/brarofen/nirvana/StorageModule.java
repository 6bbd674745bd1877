/*
 * Registers default storage services, namely the shared StorageManager instance, a StorageService
 * and a DefaultStorageProvider, each only if nothing of that type is registered yet, so earlier
 * registrations are kept.
 */
package com.brarofen.nirvana;

import android.content.Context;

import com.brarofen.base.storage.StorageManager;
import com.brarofen.nirvana.storage.StorageProvider;
import com.brarofen.nirvana.storage.StorageService;

public class StorageModule extends ServiceModule {

  @Override
  public void init(Context context) {
    if (getService(StorageManager.class) == null) {
      putService(StorageManager.class, StorageManager.getInstance());
    }
    if (getService(StorageService.class) == null) {
      putService(StorageService.class, new StorageService());
    }
    if (getService(StorageProvider.class) == null) {
      putService(StorageProvider.class, new DefaultStorageProvider());
    }
  }
}
