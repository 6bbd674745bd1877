/*
 * On a click, opens the feedback chat with an empty string argument and returns true from
 * handleClick.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import com.brarofen.chat.ChatHelper;
import com.brarofen.nirvana.log.ClickLogListener;

class FeedbackClickListener extends ClickLogListener {

  final MixupEndButtonBinder parent;

  FeedbackClickListener(MixupEndButtonBinder binder) {
    this.parent = binder;
  }

  @Override
  public boolean handleClick(View view) {
    ChatHelper.openFeedbackChat(view.getContext(), "");
    return true;
  }
}
