/*
 * Opens the feedback chat when the explore tab's feedback view is clicked.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import com.brarofen.chat.ChatHelper;
import com.brarofen.nirvana.log.ClickLogListener;

class ExploreTabFeedbackListener extends ClickLogListener {

  final ExploreTabHostFragment tabHostFragment;

  ExploreTabFeedbackListener(ExploreTabHostFragment fragment) {
    this.tabHostFragment = fragment;
  }

  @Override
  public boolean handleClick(View view) {
    // Only the clicked view's context is used; no fragment state is read.
    ChatHelper.openFeedbackChat(view.getContext(), "");
    return true;
  }
}
