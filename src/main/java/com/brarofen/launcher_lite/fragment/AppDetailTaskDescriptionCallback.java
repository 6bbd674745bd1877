/*
 * Receives a bitmap from an RxJava stream and, while the fragment is attached and its activity is
 * the task root, sets the recents entry to the app model's name, that bitmap and its primary
 * color.
 */
package com.brarofen.launcher_lite.fragment;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.os.Build;

import rx.functions.Action1;

class AppDetailTaskDescriptionCallback implements Action1 {

  final AppDetailFragment fragment;

  AppDetailTaskDescriptionCallback(AppDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object bitmap) {
    // The untyped Action1 passes an Object, so a value that is not a Bitmap fails here with
    // ClassCastException.
    setTaskIcon((Bitmap) bitmap);
  }

  /**
   * TargetApi only silences lint; TaskDescription and setTaskDescription still need Lollipop or
   * later at run time.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public void setTaskIcon(Bitmap bitmap) {
    // isAdded is checked first because getActivity returns null once the fragment is detached.
    if (fragment.isAdded() && fragment.getActivity().isTaskRoot()) {
      int primaryColor = fragment.appModel.getPrimary().getColor();
      ActivityManager.TaskDescription taskDescription = new ActivityManager.TaskDescription(
          fragment.appModel.getName(), bitmap, primaryColor);
      fragment.getActivity().setTaskDescription(taskDescription);
    }
  }
}
