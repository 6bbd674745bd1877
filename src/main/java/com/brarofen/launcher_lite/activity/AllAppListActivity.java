/*
 * Shows the category detail list as the whole content view, with no arguments taken from the
 * intent.
 */
package com.brarofen.launcher_lite.activity;

import android.os.Bundle;

import com.brarofen.launcher_lite.fragment.CategoryDetailFragment;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.processor.FeedHeaderProcessor;
import com.brarofen.nirvana.activity.NirvanaActivity;
import com.brarofen.nirvana.fragment.NirvanaListFragment;
import com.brarofen.nirvana.processor.CommonModelProcessor;

public class AllAppListActivity extends NirvanaActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    NirvanaListFragment<LLModel> categoryDetailFragment = new CategoryDetailFragment();
    // The header processor is added first and common models second, both before the commit.
    categoryDetailFragment.addProcessor(new FeedHeaderProcessor());
    categoryDetailFragment
        .addProcessor(new CommonModelProcessor());
    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, categoryDetailFragment).commit();
  }
}
