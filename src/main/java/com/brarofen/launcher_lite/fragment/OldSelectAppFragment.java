/*
 * Lists apps beside a letter chooser. Each page gets an AppListProcessor that holds this fragment.
 * A successful load hands letters to the chooser and registers this fragment as its listener, and
 * picking a letter scrolls the list to the position stored for it in letterPositions.
 */
package com.brarofen.launcher_lite.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.brarofen.base.log.Log;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.view.LetterChooseLayout;
import com.brarofen.launcher_lite.view.OnLetterSelectedListener;
import com.brarofen.nirvana.fragment.NirvanaListFragment;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.framework.network.page.PageResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OldSelectAppFragment extends NirvanaListFragment<LLModel> implements OnLetterSelectedListener {

  /**
   * Letters shown in the chooser and the list position of each. They are read after each
   * successful load and on each letter selection.
   */
  List<String> letters = new ArrayList<>();
  Map<String, Integer> letterPositions = new HashMap<>();
  private LetterChooseLayout letterChooser;

  @Override
  public void onViewBound(View view, Bundle savedInstanceState) {
    super.onViewBound(view, savedInstanceState);
    letterChooser = (LetterChooseLayout) view.findViewById(R.id.chooser_container);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.rip_fragment_select_category_app;
  }

  @Override
  protected Page<LLModel> getPage(String key) {
    Page<LLModel> page = super.getPage(key);
    // super.getPage must return a page here, because the processor is added to it without a null
    // check.
    page.addProcessor(new AppListProcessor(this, null));
    return page;
  }

  @Override
  protected void onLoadResult(int loadType, PageResult data) {
    super.onLoadResult(loadType, data);
    // Failed loads leave the chooser's letters and listener as they were.
    if (!data.failed) {
      letterChooser.setLetters(letters);
      letterChooser.setListener(this);
    }
  }

  private String currentLetter = null;

  @Override
  public void onLetterSelected(String letter) {
    if (!letter.equals(currentLetter)) {
      // The stored position is scrolled to with offset 0, which puts that item at the top of the
      // list.
      Integer position = letterPositions.get(letter);
      Log.d("SelectAppFragment", "%s %s", letter, position);
      ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }
  }
}
