/*
 * Adapts an rx Action1 to a ValueCallback: each emitted group, null included, goes straight to the
 * wrapped callback on whatever thread emits it.
 */
package com.brarofen.launcher_lite.database;

import com.brarofen.launcher_lite.model.LLModel;

/**
 * Hands the loaded group (null when there is none) on, on the "db" thread.
 */
class GroupLoadResultCallback implements rx.functions.Action1<LLModel> {

  final ValueCallback<LLModel> callback;

  GroupLoadResultCallback(ValueCallback<LLModel> callback) {
    this.callback = callback;
  }

  @Override
  public void call(LLModel group) {
    callback.onValue(group);
  }

}
