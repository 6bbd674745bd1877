/*
 * Shows the mix-up app list with a new Bundle of the intent's extras as its arguments. Tagline and
 * common model processors are attached.
 */
package com.brarofen.launcher_lite.activity;

import android.os.Bundle;

import com.brarofen.launcher_lite.fragment.MixUpAppListFragment;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.processor.AppTaglineProcessor;
import com.brarofen.nirvana.activity.NirvanaActivity;
import com.brarofen.nirvana.fragment.NirvanaListFragment;
import com.brarofen.nirvana.processor.CommonModelProcessor;

public class MixUpAppListActivity extends NirvanaActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    NirvanaListFragment<LLModel> appListFragment = new MixUpAppListFragment();
    Bundle arg = new Bundle();
    arg.putAll(getIntent().getExtras());
    // Taglines are added before common models, the reverse of the order on the category detail
    // screen.
    appListFragment.addProcessor(new AppTaglineProcessor());
    appListFragment
        .addProcessor(new CommonModelProcessor());
    appListFragment.setArguments(arg);
    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, appListFragment).commit();
  }
}
