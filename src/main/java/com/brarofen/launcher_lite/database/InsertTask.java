package com.brarofen.launcher_lite.database;

import com.brarofen.launcher_lite.model.LLModel;

import java.util.concurrent.Callable;

/**
 * Wraps ModelDatabase.insert. It gives false for an empty package name, an existing package or an
 * SQLite error.
 */
class InsertTask implements Callable<Boolean> {

  final AsyncModelDao dao;
  final LLModel model;

  InsertTask(AsyncModelDao dao, LLModel model) {
    this.dao = dao;
    this.model = model;
  }

  @Override
  public Boolean call() {
    return runInsert();
  }

  public Boolean runInsert() {
    return dao.database.insert(model);
  }

}
