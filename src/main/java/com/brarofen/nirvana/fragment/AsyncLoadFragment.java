/*
 * Keeps one root view across view recreations and holds back data loading until the view is ready.
 * After the activity is created, prepareViews runs and a PostLoadTask is posted to the root view's
 * queue. A load held back while the fragment was hidden runs once it becomes visible to the user.
 * Subclasses supply loadData.
 */
package com.brarofen.nirvana.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AsyncLoadFragment extends NirvanaFragment {

  public View rootView;

  // 如果创建好而没有可见，先停掉加载，等可见再加载
  boolean pendingLoad = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (rootView == null) {
      rootView = super.onCreateView(inflater, container, savedInstanceState);
    } else {
      // A reused root view may still sit in the container of the earlier view. Android throws when
      // a view that has a parent is added again, so it is detached before being returned.
      ViewGroup vg = (ViewGroup) rootView.getParent();
      if (vg != null)
        vg.removeView(rootView);
    }
    return rootView;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    prepareViews();
    rootView.post(new PostLoadTask(this));
  }

  @Override
  public final void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    this.visibleToUser = isVisibleToUser;
    // The flag is cleared before loading, so one held-back load runs only once.
    if (isVisibleToUser && pendingLoad) {
      pendingLoad = false;
      loadData();
    }
  }

  protected void prepareViews() {

  }

  protected boolean isVisibleToUser() {
    return visibleToUser;
  }

  protected abstract void loadData();

  protected boolean visibleToUser = true;

}
