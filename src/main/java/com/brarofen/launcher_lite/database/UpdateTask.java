package com.brarofen.launcher_lite.database;

import com.brarofen.launcher_lite.model.LLModel;

import java.util.concurrent.Callable;

/**
 * Wraps ModelDatabase.update. It gives false when no apps row has the model's package name.
 */
class UpdateTask implements Callable<Boolean> {

  final AsyncModelDao dao;
  final LLModel model;

  UpdateTask(AsyncModelDao dao, LLModel model) {
    this.dao = dao;
    this.model = model;
  }

  @Override
  public Boolean call() {
    return runUpdate();
  }

  public Boolean runUpdate() {
    return dao.database.update(model);
  }

}
