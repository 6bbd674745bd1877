/*
 * The settings screen's feedback row: a click opens the feedback chat through ChatHelper, from the
 * fragment's host activity.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import com.brarofen.chat.ChatHelper;
import com.brarofen.nirvana.log.ClickLogListener;

/**
 * Opens the feedback chat from the settings screen and reports the click as handled.
 */
class SettingsFeedbackListener extends ClickLogListener {
  final SettingsFragment fragment;

  SettingsFeedbackListener(SettingsFragment outerInstance) {
    fragment = outerInstance;
  }

  @Override
  public boolean handleClick(View view) {
    // Uses the fragment's activity rather than the view's context; getActivity returns null while
    // the fragment is detached.
    ChatHelper.openFeedbackChat(fragment.getActivity(), "");
    return true;
  }
}
