/*
 * Fills a ModelCache with the loaded rows and derives favorites from the rows with followed set.
 */
package com.brarofen.launcher_lite.database;

import com.brarofen.launcher_lite.model.LLModel;

import java.util.ArrayList;
import java.util.List;

class CacheLoadCallback implements ValueCallback<List<LLModel>> {

  final ModelCache cache;

  CacheLoadCallback(ModelCache cache) {
    this.cache = cache;
  }

  @Override
  public void onValue(List<LLModel> models) {
    cache.models = models;
    cache.favorites = new ArrayList<>();
    for (LLModel model : cache.models) {
      if (model.followed) {
        cache.favorites.add(model);
      }
    }
    // The flag is set and notifyAll is called under the monitor that awaitLoaded waits on, so a
    // waiter cannot miss the wake-up.
    synchronized (cache.loaded) {
      cache.loaded.set(true);
      cache.loaded.notifyAll();
    }
  }

}
