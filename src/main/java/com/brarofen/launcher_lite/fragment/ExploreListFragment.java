/*
 * Lays out explore lists in a three-column grid, with each item's span taken from
 * ExploreSpanSizeLookup and items separated by ExploreDividerDecoration. Subclasses change the
 * layout by overriding createLayoutManager.
 */
package com.brarofen.launcher_lite.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.fragment.NirvanaListFragment;

public class ExploreListFragment extends NirvanaListFragment<LLModel> {

  @Override
  protected RecyclerView.LayoutManager getLayoutManager() {
    return createLayoutManager();
  }

  protected LinearLayoutManager createLayoutManager() {
    // This needs fragmentView for its context. GridLayoutManager is a LinearLayoutManager, so it
    // fits the return type.
    GridLayoutManager manager = new GridLayoutManager(fragmentView.getContext(),3);
    manager.setSpanSizeLookup(new ExploreSpanSizeLookup(this));
    return manager;
  }

  @Override
  protected RecyclerView.ItemDecoration getItemDecoration() {
    return new ExploreDividerDecoration();
  }
}
