/*
 * Shows the category detail list, with the intent's extras as its arguments and three processors
 * attached before the commit.
 */
package com.brarofen.launcher_lite.activity;

import android.os.Bundle;

import com.brarofen.launcher_lite.fragment.CategoryDetailFragment;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.processor.AppTaglineProcessor;
import com.brarofen.launcher_lite.processor.TodayFlattenProcessor;
import com.brarofen.nirvana.activity.NirvanaActivity;
import com.brarofen.nirvana.fragment.NirvanaListFragment;
import com.brarofen.nirvana.processor.CommonModelProcessor;

public class CategoryDetailActivity extends NirvanaActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    NirvanaListFragment<LLModel> fragment = new CategoryDetailFragment();
    fragment.setArguments(getIntent().getExtras());
    // The processors go in this order: common models, then today flattening, then taglines. The
    // all-apps screen orders its processors differently.
    fragment.addProcessor(new CommonModelProcessor());
    fragment.addProcessor(new TodayFlattenProcessor());
    fragment.addProcessor(new AppTaglineProcessor());
    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
  }

}
