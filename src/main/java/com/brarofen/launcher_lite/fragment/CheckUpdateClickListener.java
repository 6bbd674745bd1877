/*
 * A click target wired by the settings view binder; each accepted click calls checkUpdate, and
 * DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckUpdateClickListener extends DebouncingOnClickListener {
  final SettingsFragment$$ViewBinder binder;
  final SettingsFragment fragment;

  CheckUpdateClickListener(SettingsFragment$$ViewBinder outerInstance, SettingsFragment frag) {
    binder = outerInstance;
    fragment = frag;
  }

  @Override
  public void doClick(View view) {
    fragment.checkUpdate();
  }
}
