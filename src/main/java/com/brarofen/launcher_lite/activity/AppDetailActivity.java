/*
 * Hosts the app detail tab fragment as the whole content view. Its arguments are a new Bundle that
 * holds every extra of the launching intent.
 */
package com.brarofen.launcher_lite.activity;

import android.os.Bundle;

import com.brarofen.launcher_lite.fragment.AppDetailFragment;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.activity.NirvanaActivity;
import com.brarofen.nirvana.fragment.NirvanaTabFragment;

public class AppDetailActivity extends NirvanaActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    NirvanaTabFragment<LLModel> appDetailFragment = new AppDetailFragment();
    Bundle arg = new Bundle();
    arg.putAll(getIntent().getExtras());
    appDetailFragment.setArguments(arg);
    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, appDetailFragment).commit();
  }
}
