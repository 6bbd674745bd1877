/*
 * List fragment of LLModel items that adds a TodayFlattenProcessor in onCreate and draws row
 * dividers with LLListDividerDecoration, built with this fragment and a null second argument.
 */
package com.brarofen.launcher_lite.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.processor.TodayFlattenProcessor;
import com.brarofen.nirvana.fragment.NirvanaListFragment;

public class LLListFragment extends NirvanaListFragment<LLModel> {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addProcessor(new TodayFlattenProcessor());
  }

  @Override
  protected RecyclerView.ItemDecoration getItemDecoration() {
    return new LLListDividerDecoration(this, null);
  }
}
