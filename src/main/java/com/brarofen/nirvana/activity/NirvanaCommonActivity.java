/*
 * Hosts a single NirvanaListFragment full screen; NirvanaActivity's attach hook hands it the
 * intent's api_url and the other page extras as arguments.
 */
package com.brarofen.nirvana.activity;

import android.os.Bundle;

import com.brarofen.nirvana.fragment.NirvanaListFragment;
import com.brarofen.nirvana.model.BaseItem;

/**
 * The card list at the intent's api_url: where an action goes that no activity of its own takes
 * (CommonIntentProvider).
 */
public class NirvanaCommonActivity extends NirvanaActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After a restart the fragment manager brings the list back itself.
    if (savedInstanceState == null) {
      // android.R.id.content is the activity's own content frame, so no layout needs to be set.
      getSupportFragmentManager().beginTransaction()
          .replace(android.R.id.content, new NirvanaListFragment<BaseItem>()).commit();
    }
  }
}
