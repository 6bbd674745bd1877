/*
 * Logs this explore list's impression against its content view under a fixed category URI, and
 * returns true from logImpression.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.log.Logger;

public class ExploreCategoryFragment extends ExploreListFragment {

  @Override
  protected boolean logImpression(View contentView) {
    Nirvana.getService(Logger.class).logImpression(contentView, "launcherlite://explore/category");
    return true;
  }
}
