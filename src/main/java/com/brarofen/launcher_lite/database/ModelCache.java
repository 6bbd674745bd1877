package com.brarofen.launcher_lite.database;

import android.text.TextUtils;

import com.brarofen.launcher_lite.model.LLModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * In-memory copy of the apps table. models holds every row and favorites the rows with followed
 * set. CacheLoadCallback fills both once.
 */
public class ModelCache {

  private AsyncModelDao dao;
  List<LLModel> favorites;
  List<LLModel> models;
  final AtomicBoolean loaded = new AtomicBoolean(false);

  public ModelCache(AsyncModelDao dao) {
    this.dao = dao;
    dao.loadModels(new CacheLoadCallback(this));
  }

  /**
   * Blocks until loading has finished, then marks the model followed. A package that is already
   * followed reports error 2 and writes nothing. Otherwise an existing row for the package is
   * replaced, or a new row is inserted.
   */
  public void saveModel(LLModel model, ResultListener listener) {
    awaitLoaded();
    model.followed = true;
    // Already among the followed models.
    if (indexOfPackage(model.getPackageName(), favorites) >= 0) {
      if (listener != null) {
        listener.onError(2);
      }
    } else {
      favorites.add(model);
      int i = indexOfPackage(model.getPackageName(), models);
      if (i < 0) {
        models.add(model);
        dao.insertModel(model, listener);
      } else {
        models.set(i, model);
        dao.updateModel(model, listener);
      }
    }
  }

  /**
   * Scans from the end and returns -1 when nothing matches.
   */
  private int indexOfPackage(String pkg, List<LLModel> models) {
    int i = models.size() - 1;
    while (i >= 0 && !TextUtils.equals(models.get(i).getPackageName(), pkg)) {
      i--;
    }
    return i;
  }

  // Blocks until the initial load from the database has finished.
  protected void awaitLoaded() {
    synchronized (loaded) {
      while (loaded.get() == false) {
        try {
          // The loop re-checks the flag after every wakeup. After an interrupt it prints the trace
          // and waits again.
          loaded.wait();
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    }
  }
}
