/*
 * Callable that returns the apps rows from ModelDatabase.queryAll, which skips rows without a
 * package name and gives an empty list on error.
 */
package com.brarofen.launcher_lite.database;

import com.brarofen.launcher_lite.model.LLModel;

import java.util.List;
import java.util.concurrent.Callable;

class LoadTask implements Callable<List<LLModel>> {

  final AsyncModelDao dao;

  LoadTask(AsyncModelDao dao) {
    this.dao = dao;
  }

  @Override
  public List<LLModel> call() {
    return loadAll();
  }

  public List<LLModel> loadAll() {
    return dao.database.queryAll();
  }

}
