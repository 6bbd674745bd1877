/*
 * Passes the list from LoadTask to the caller's ValueCallback, and drops it when the callback is
 * null. ModelCache fills itself through this path with CacheLoadCallback.
 */
package com.brarofen.launcher_lite.database;

import com.brarofen.launcher_lite.model.LLModel;

import java.util.List;

class LoadResultCallback implements rx.functions.Action1<List<LLModel>> {

  final AsyncModelDao dao;
  final ValueCallback<List<LLModel>> callback;

  LoadResultCallback(AsyncModelDao dao, ValueCallback<List<LLModel>> callback) {
    this.dao = dao;
    this.callback = callback;
  }

  @Override
  public void call(List<LLModel> models) {
    deliver(models);
  }

  public void deliver(List<LLModel> models) {
    if (callback != null)
      callback.onValue(models);
  }

}
