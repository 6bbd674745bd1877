/*
 * A click target wired by the settings view binder; each accepted click calls showTerms, and
 * DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TermsClickListener extends DebouncingOnClickListener {
  final SettingsFragment$$ViewBinder binder;
  final SettingsFragment fragment;

  TermsClickListener(SettingsFragment$$ViewBinder outerInstance, SettingsFragment frag) {
    binder = outerInstance;
    fragment = frag;
  }

  @Override
  public void doClick(View view) {
    fragment.showTerms();
  }
}
