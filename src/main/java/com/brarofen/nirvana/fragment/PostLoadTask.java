/*
 * Checks the fragment is still attached with a view, then either calls loadData or sets
 * pendingLoad, which leaves the load for when the fragment becomes visible.
 */
package com.brarofen.nirvana.fragment;

/**
 * Loads a fragment's data once its views are ready; a fragment the user can't see yet is left to
 * load when it becomes visible.
 */
class PostLoadTask implements Runnable {

  private final AsyncLoadFragment fragment;

  PostLoadTask(AsyncLoadFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    // The view may have gone between the post and the run.
    if (!fragment.isAdded() || fragment.getView() == null) {
      return;
    }
    if (fragment.isVisibleToUser()) {
      fragment.loadData();
    } else {
      fragment.pendingLoad = true;
    }
  }
}
