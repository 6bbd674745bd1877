/*
 * Refreshes the tab fragment's own dataPage directly; its success then rebuilds the tabs through
 * handleLoadResult.
 */
package com.brarofen.nirvana.fragment;

import android.view.View;

/**
 * The load error bar's action on a tab page: loads its tabs again.
 */
class TabRetryAction implements View.OnClickListener {

  private final NirvanaTabFragment<?> fragment;

  TabRetryAction(NirvanaTabFragment<?> fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.dataPage.refresh();
  }
}
