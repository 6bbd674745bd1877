/*
 * Adds the guide tab host fragment into the content view each time the activity is created.
 */
package com.brarofen.launcher_lite.activity;

import android.os.Bundle;

import com.brarofen.launcher_lite.fragment.GuideTabHostFragment;
import com.brarofen.nirvana.activity.NirvanaActivity;

public class GuideActivity extends NirvanaActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    GuideTabHostFragment guideFragment = new GuideTabHostFragment();
    getSupportFragmentManager().beginTransaction().add(android.R.id.content, guideFragment).commit();
  }
}
