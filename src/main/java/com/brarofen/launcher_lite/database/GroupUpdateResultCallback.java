/*
 * Turns a group-update Boolean into a listener call: true calls onSuccess and false calls
 * onError(0). With no listener, the result is dropped.
 */
package com.brarofen.launcher_lite.database;

class GroupUpdateResultCallback implements rx.functions.Action1<Boolean> {

  final AsyncModelDao dao;
  final ResultListener listener;

  GroupUpdateResultCallback(AsyncModelDao dao, ResultListener listener) {
    this.dao = dao;
    this.listener = listener;
  }

  @Override
  public void call(Boolean value) {
    handleResult(value);
  }

  public void handleResult(Boolean result) {
    if (listener != null)
      if (result)
        listener.onSuccess();
      else
        listener.onError(0);
  }

}
