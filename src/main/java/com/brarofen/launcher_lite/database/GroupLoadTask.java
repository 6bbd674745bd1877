/*
 * A Callable fixed at construction to one DAO and one local id; each call reads that group through
 * the DAO's database, so an Rx source can run it.
 */
package com.brarofen.launcher_lite.database;

import com.brarofen.launcher_lite.model.LLModel;

import java.util.concurrent.Callable;

/**
 * Wraps ModelDatabase.queryGroup. It gives null when no groups row has the local id.
 */
class GroupLoadTask implements Callable<LLModel> {

  final AsyncModelDao dao;
  final int localId;

  GroupLoadTask(AsyncModelDao dao, int localId) {
    this.dao = dao;
    this.localId = localId;
  }

  @Override
  public LLModel call() {
    return dao.database.queryGroup(localId);
  }

}
