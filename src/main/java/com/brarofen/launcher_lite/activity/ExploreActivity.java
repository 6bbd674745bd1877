/*
 * Shows the explore tab host. On a resume while the bind_suffix flag is unset, it runs suffix
 * binding on a new thread.
 */
package com.brarofen.launcher_lite.activity;

import android.os.Bundle;

import com.brarofen.launcher_lite.LauncherPreferences;
import com.brarofen.launcher_lite.fragment.ExploreTabHostFragment;
import com.brarofen.nirvana.activity.NirvanaActivity;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ExploreActivity extends NirvanaActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ExploreTabHostFragment exploreTabHostFragment = new ExploreTabHostFragment();
    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, exploreTabHostFragment).commit();
  }

  @Override
  protected void onResume() {
    super.onResume();
      if (!LauncherPreferences.getBoolean("bind_suffix")) {
        // The flag is written before the work starts, so later resumes never run the binding
        // again, even if it failed.
        LauncherPreferences.putBoolean("bind_suffix", true);
        Observable.create(new SuffixBindAction(this)).subscribeOn(Schedulers.newThread()).subscribe();
      }
  }
}
