/*
 * Finishes the host activity once the close finishes; the isAdded check skips this when the
 * fragment is detached and has no activity.
 */
package com.brarofen.launcher_lite.fragment;

import com.brarofen.nirvana.view.CloseCallback;

class ArticleCloseCallback implements CloseCallback {
  final ArticleDetailPagerFragment      fragment;

  ArticleCloseCallback(ArticleDetailPagerFragment outerInstance) {
    fragment = outerInstance;
  }

  @Override
  public void onCloseStart() {
    
  }

  @Override
  public void onClosed() {
    if (fragment.isAdded()) {
      fragment.getActivity().finish();
    }
  }
}
