/*
 * Hosts the search-history screen by placing a new SearchHistoryFragment into the activity's
 * content view when it is created.
 */
package com.brarofen.launcher_lite.search.activity;

import android.os.Bundle;

import com.brarofen.launcher_lite.search.fragment.SearchHistoryFragment;
import com.brarofen.nirvana.activity.NirvanaActivity;

public class SearchActivity extends NirvanaActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Allowing state loss means a commit made after the state is saved does not throw.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, SearchHistoryFragment.newInstance()).commitAllowingStateLoss();
    }
}
