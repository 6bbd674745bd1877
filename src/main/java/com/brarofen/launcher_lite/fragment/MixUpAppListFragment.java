/*
 * Lists the sub items of the LLModel given under "extra_model" as a page keyed "app_list" that
 * uses the fragment's processor.
 */
package com.brarofen.launcher_lite.fragment;

import android.os.Bundle;
import android.view.View;

import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.ModelListPage;
import com.brarofen.nirvana.fragment.NirvanaListFragment;
import com.brarofen.nirvana.framework.network.page.Page;

public class MixUpAppListFragment extends NirvanaListFragment<LLModel> {

  private LLModel model;

  @Override
  protected void onViewBound(View view, Bundle savedInstanceState) {
    super.onViewBound(view, savedInstanceState);

    model = getArguments().getParcelable("extra_model");
  }

  @Override
  protected Page<LLModel> getPage(String key) {
    // model is only read in onViewBound, so getPage must not run before it.
    return new ModelListPage<>("app_list", model.getSubItems(), processor);
  }
}
