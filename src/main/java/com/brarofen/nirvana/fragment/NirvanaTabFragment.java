/*
 * Loads one Page, listens to it as its own DataLoadListener with itself as owner, and on each
 * success rebuilds the pager's tabs from the first item's sub-items. Each tab names the fragment
 * class from getTabFragmentClass with arguments from the sub-item's action; subclasses may swap
 * the page, adapter, tab class or tab building. The views from onViewBound must exist before a
 * result arrives, as handleLoadResult uses the pager and its adapter.
 */
package com.brarofen.nirvana.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brarofen.nirvana.R;
import com.brarofen.nirvana.adapter.TabItem;
import com.brarofen.nirvana.adapter.TabPagerAdapter;
import com.brarofen.nirvana.api.ApiPage;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.framework.network.page.PageResult;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.snackbar.SnackbarView;
import com.brarofen.nirvana.view.TabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of tabs read from a page: the sub-items of the page's first item are the tabs, each by
 * default a card list of its action's url.
 */
public class NirvanaTabFragment<T extends BaseItem> extends AsyncLoadFragment
    implements DataLoadListener<T> {

  // Public, as NirvanaListFragment's views are: the app's page and theme helpers use them.
  public ViewPager viewPager;
  public TabPagerAdapter pagerAdapter;
  public TabStrip tabStrip;
  public Page<T> dataPage;

  @Override
  protected int getLayoutRes() {
    return R.layout.nirvana_tab_fragment;
  }

  @Override
  protected void onViewBound(View view, Bundle savedInstanceState) {
    super.onViewBound(view, savedInstanceState);
    viewPager = (ViewPager) view.findViewById(R.id.nirvana_pager);
    tabStrip = (TabStrip) view.findViewById(R.id.nirvana_tab);
    pagerAdapter = createPagerAdapter();
    viewPager.setAdapter(pagerAdapter);
    if (tabStrip != null) {
      tabStrip.setViewPager(viewPager);
    }
  }

  @Override
  protected void loadData() {
    if (dataPage == null) {
      // The page is made once and kept when the view is destroyed, so its items are still there
      // for the next view.
      dataPage = getPage(apiUrl);
    }
    // Removing first keeps the listener from being added twice when loadData runs again on the
    // same page.
    dataPage.removeListener(this);
    dataPage.addListener(this, this);
    // A page with items replays them as a first page instead of loading again; an empty one is
    // loaded from its first page.
    if (dataPage.getItems().isEmpty()) {
      dataPage.refresh();
    } else {
      dataPage.notifyItems();
    }
  }

  protected Page<T> getPage(String url) {
    // No processor, so the page's items reach handleLoadResult as loaded.
    return new ApiPage<T>(url, null);
  }

  protected TabPagerAdapter createPagerAdapter() {
    return new TabPagerAdapter(getActivity(), getChildFragmentManager());
  }

  protected Class<? extends Fragment> getTabFragmentClass() {
    return NirvanaListFragment.class;
  }

  /**
   * The tab of a sub-item: its title, its action's url as the tab's api_url and its action's
   * intent as the tab's intent uri. The tab shows no toolbar of its own.
   */
  protected TabItem createTabItem(BaseItem item, int position) {
    Bundle args = new Bundle();
    String intent = null;
    // Without an action the tab gets no api_url and a null intent.
    if (item.getAction() != null) {
      args.putString("api_url", item.getAction().getUrl());
      intent = item.getAction().getIntent();
    }
    args.putBoolean("hide_toolbar", true);
    return new TabItem(item.getTitle(), getTabFragmentClass(), intent, args);
  }

  public int getCurrentPosition() {
    return viewPager.getCurrentItem();
  }

  protected void handleLoadResult(DataLoadListener.Op op, PageResult<T> result) {
    List<TabItem> tabs = new ArrayList<TabItem>();
    // No items, or a first item without sub-items, leaves the pager with no tabs.
    if (!dataPage.getItems().isEmpty() && dataPage.getItem(0).getSubItems() != null) {
      List<? extends BaseItem> subItems = dataPage.getItem(0).getSubItems();
      for (int i = 0; i < subItems.size(); i++) {
        tabs.add(createTabItem(subItems.get(i), i));
      }
    }
    pagerAdapter.setTabs(tabs);
    // Every tab page is kept: a tab adds its headers when its view is built, so a page whose view
    // the pager destroyed and built again would show them twice.
    viewPager.setOffscreenPageLimit(Math.max(1, tabs.size() - 1));
    if (tabStrip != null) {
      tabStrip.notifyDataSetChanged();
    }
  }

  @Override
  public void onLoadStart(DataLoadListener.Op op) {
  }

  @Override
  public void onLoadSuccess(DataLoadListener.Op op, PageResult<T> result) {
    handleLoadResult(op, result);
  }

  @Override
  public void onLoadError(DataLoadListener.Op op, Exception error) {
    // The bar's retry refreshes the same page; TabRetryAction reads it through the public dataPage
    // field.
    SnackbarView.show(rootView, R.string.nirvana_load_error, 3500, new TabRetryAction(this));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (dataPage != null) {
      // Page already skips a detached fragment owner; removing it also takes this fragment out of
      // the page's lists.
      dataPage.removeListener(this);
    }
  }
}
