/*
 * Builds a card holding a horizontally scrolling list. The constructor sets the RecyclerView's
 * spacing decoration and layout manager. SubListBinder then fills the list with the item's sub
 * items on each bind.
 */
package com.brarofen.nirvana.cardholders;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.adapter.decoration.SpacingItemDecoration;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.utils.DisplayUtils;

public class HorizontalRecyclerCard extends CardPresenter {

  public HorizontalRecyclerCard(View itemView, CardContext cardContext) {
    super(itemView, cardContext);
    // The cast and the calls after it need R.id.recycler_view in the inflated layout. If
    // findViewById returned null, the next call would throw a NullPointerException.
    RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
    recyclerView.addItemDecoration(createItemDecoration());
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.recycler_view, new SubListBinder());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_hori_recycler_view;
  }

  private RecyclerView.ItemDecoration createItemDecoration() {
    // The dpToPx result is cast to int, which drops any fraction. The same spacing value is passed
    // for three of the four decoration arguments.
    int spacing = (int) DisplayUtils.dpToPx(GlobalConfig.getAppContext(), 16);
    return new SpacingItemDecoration(0, spacing, spacing, spacing);
  }

}
