package com.brarofen.launcher_lite.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.bv;
import android.support.v7.widget.bx;

import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.fragment.NirvanaListFragment;

public class ExploreListFragment extends NirvanaListFragment<LLModel> {

  @Override
  protected bx logPageView() {
    return createLayoutManager();
  }

  protected LinearLayoutManager createLayoutManager() {
    // Three-column grid; the span size of each item comes from ExploreSpanSizeLookup.
    GridLayoutManager manager = new GridLayoutManager(fragmentView.getContext(),3);
    manager.a(new ExploreSpanSizeLookup(this));
    return manager;
  }

  @Override
  protected bv getItemDecoration() {
    return new ExploreDividerDecoration();
  }
}
