/*
 * Calls the fragment's startRefresh when the error bar's action is clicked, the path
 * pull-to-refresh also takes.
 */
package com.brarofen.nirvana.fragment;

import android.view.View;

/**
 * The load error bar's action: loads the list again from its first page.
 */
class SnackbarRetryAction implements View.OnClickListener {

  private final NirvanaListFragment<?> fragment;

  SnackbarRetryAction(NirvanaListFragment<?> fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.startRefresh();
  }
}
