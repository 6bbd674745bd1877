/*
 * Copies the launching intent's extras into a new MixUpDetailFragment's arguments and shows the
 * fragment as the whole content of the window.
 */
package com.brarofen.launcher_lite.activity;

import android.os.Bundle;

import com.brarofen.launcher_lite.fragment.MixUpDetailFragment;
import com.brarofen.nirvana.activity.NirvanaActivity;

/**
 * Hosts a group's detail page (launcherlite://group/detail/server|local/<id>).
 */
public class MixUpDetailActivity extends NirvanaActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MixUpDetailFragment mixUpDetailFragment = new MixUpDetailFragment();
    // The fragment reads the group (or its ids) and show_follow from its arguments.
    Bundle arg = new Bundle();
    arg.putAll(getIntent().getExtras());
    mixUpDetailFragment.setArguments(arg);
    // The fragment goes into android.R.id.content, so the activity needs no layout of its own.
    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mixUpDetailFragment).commit();
  }
}
