/*
 * A click target wired by the settings view binder; each accepted click calls showPrivacyPolicy,
 * and DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivacyPolicyClickListener extends DebouncingOnClickListener {
  final SettingsFragment$$ViewBinder binder;
  final SettingsFragment fragment;

  PrivacyPolicyClickListener(SettingsFragment$$ViewBinder outerInstance, SettingsFragment frag) {
    binder = outerInstance;
    fragment = frag;
  }

  @Override
  public void doClick(View view) {
    fragment.showPrivacyPolicy();
  }
}
