/*
 * Callable that calls ModelDatabase.updateGroup, which returns false for a null model or one whose
 * groupId and localId are both negative.
 */
package com.brarofen.launcher_lite.database;

import com.brarofen.launcher_lite.model.LLModel;

import java.util.concurrent.Callable;

class GroupUpdateTask implements Callable<Boolean> {

  final AsyncModelDao dao;
  final LLModel model;

  GroupUpdateTask(AsyncModelDao dao, LLModel model) {
    this.dao = dao;
    this.model = model;
  }

  @Override
  public Boolean call() {
    return runUpdateGroup();
  }

  public Boolean runUpdateGroup() {
    return dao.database.updateGroup(model);
  }

}
