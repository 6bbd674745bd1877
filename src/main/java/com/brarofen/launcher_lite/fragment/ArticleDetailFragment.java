/*
 * Lists one article's content, taken from the extra_model argument, under a toolbar that stays
 * hidden until the first load result arrives. savedPosition and savedOffset are written into the
 * instance state and read back in onActivityCreated. When either is non-zero, the list scrolls to
 * that position once content loads.
 */
package com.brarofen.launcher_lite.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.card.ToolbarCard;
import com.brarofen.nirvana.CardBinderBuilder;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.decoration.DividerDecoration;
import com.brarofen.nirvana.fragment.NirvanaListFragment;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.framework.network.page.PageResult;
import com.brarofen.nirvana.model.BaseItem;

public class ArticleDetailFragment extends NirvanaListFragment {

  CardPresenter headerBinding;
  private BaseItem model;
  int savedPosition = 0;
  int savedOffset = 0;
  private int savedTransY = 0;

  @Override
  protected boolean shouldHideToolbar() {
    return false;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This requires an arguments bundle. The parcelable is cast straight to BaseItem.
    model = (BaseItem) getArguments().getParcelable("extra_model");
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The scroll listener is attached here, once the fragment view exists, and it receives this
    // fragment.
    findRecyclerView(fragmentView).setOnScrollListener(scrollListener);
    if (savedInstanceState != null) {
      savedPosition = savedInstanceState.getInt("item_position");
      savedOffset = savedInstanceState.getInt("item_offset");
    }
  }

  @Override
  protected RecyclerView.ItemDecoration getItemDecoration() {
    return new DividerDecoration();
  }

  @Override
  protected void onViewBound(View view, Bundle savedInstanceState) {
    super.onViewBound(view, savedInstanceState);

    // With no toolbar, no header presenter is built.
    if (toolbar != null) {
      headerBinding = new CardBinderBuilder(toolbar)
          .add(new ToolbarCard());
      // The toolbar is hidden now and made visible again in onLoadResult.
      toolbar.setVisibility(View.GONE);
    }
    // Card-show logging is turned off for this list.
    recyclerView.setNeedLogCardShow(false);
  }

  @Override
  protected Page getPage(String url) {
    // Each page request is an ArticleRequest built from this fragment and the given url.
    return new ArticleRequest(this, url, null);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.ll_article_detail_fragment;
  }

  @Override
  protected int getMenuRes() {
    return R.menu.toolbar_article_detail;
  }

  @Override
  protected int getNavigationIcon() {
    return R.drawable.cancel_black;
  }

  private RecyclerView.OnScrollListener scrollListener = new ScrollPositionListener(this);

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("TRANS_Y", savedTransY);
    outState.putInt("item_position", savedPosition);
    outState.putInt("item_offset", savedOffset);
  }

  @Override
  protected void onLoadResult(int type, PageResult result) {
    super.onLoadResult(type, result);
    // The list scrolls only when something was restored; 0 and 0 is already the top. The cast
    // assumes the list uses a LinearLayoutManager.
    if (savedPosition != 0 || savedOffset != 0) {
      ((LinearLayoutManager) findRecyclerView(fragmentView).getLayoutManager()).scrollToPositionWithOffset(savedPosition, savedOffset);
    }
    toolbar.setVisibility(View.VISIBLE);
  }

}
