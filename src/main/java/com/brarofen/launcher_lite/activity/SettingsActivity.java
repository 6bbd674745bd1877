/*
 * Shows the settings fragment as the full content view, with the launching intent's extras as its
 * arguments.
 */
package com.brarofen.launcher_lite.activity;

import android.os.Bundle;

import com.brarofen.launcher_lite.fragment.SettingsFragment;
import com.brarofen.nirvana.activity.NirvanaActivity;

public class SettingsActivity extends NirvanaActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SettingsFragment settingsFragment = new SettingsFragment();
    settingsFragment.setArguments(getIntent().getExtras());
    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, settingsFragment).commit();
  }

}
