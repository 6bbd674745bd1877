/*
 * Bridges a database load back to MixUpDetailFragment. onValue writes the loaded group and its
 * server id into the fragment's fields, then posts this object to the main handler, and run calls
 * loadData on that thread.
 */
package com.brarofen.launcher_lite.fragment;

import com.brarofen.launcher_lite.LauncherLiteApp;
import com.brarofen.launcher_lite.database.ValueCallback;
import com.brarofen.launcher_lite.model.LLModel;

/**
 * Receives a local group's stored row on the "db" thread and loads the page again on the main
 * thread, now for the group's server id. Without a row the page stays as it is.
 */
class LocalGroupCallback implements ValueCallback<LLModel>, Runnable {

  final MixUpDetailFragment fragment;

  LocalGroupCallback(MixUpDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onValue(LLModel group) {
    if (group != null) {
      fragment.localGroup = group;
      fragment.groupId = group.groupId;
      // The fields are set before the post, so the posted loadData reads the new group id.
      LauncherLiteApp.getInstance().getMainHandler().post(this);
    }
  }

  @Override
  public void run() {
    fragment.loadData();
  }

}
