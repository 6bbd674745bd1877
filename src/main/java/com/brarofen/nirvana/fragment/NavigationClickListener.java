/*
 * Calls the hosting activity's onBackPressed when the toolbar's navigation icon is clicked; a
 * fragment no longer attached has no activity, and the click then does nothing.
 */
package com.brarofen.nirvana.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * The toolbar's back icon: goes back as the back key does.
 */
class NavigationClickListener implements View.OnClickListener {

  private final NirvanaFragment fragment;

  NavigationClickListener(NirvanaFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    FragmentActivity activity = fragment.getActivity();
    if (activity != null) {
      activity.onBackPressed();
    }
  }
}
