/*
 * The settings screen's share entry. On click it asks the LauncherActionHandler service to share,
 * passing the fragment's host activity for the share to start from.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import com.brarofen.launcher_lite.LauncherActionHandler;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.log.ClickLogListener;

/**
 * Shares the launcher through the LauncherActionHandler service from the fragment's activity, and
 * reports the click as handled.
 */
class SettingsShareListener extends ClickLogListener {
  final SettingsFragment fragment;

  SettingsShareListener(SettingsFragment outerInstance) {
    fragment = outerInstance;
  }

  @Override
  public boolean handleClick(View view) {
    Nirvana.getService(LauncherActionHandler.class).shareLauncherLite(fragment.getActivity());
    // True marks the click as handled, as the feedback listener does; the explore tab listeners
    // return false.
    return true;
  }
}
