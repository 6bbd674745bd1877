/*
 * List fragment that shows a Page of items in a recycler view with pull-to-refresh, a load-more
 * footer and an empty view. onCreateView finds the recycler and swipe layout. onViewCreated
 * resolves the page from a PageProvider activity or getPage, gives it the processor and extra
 * requests, and hands it to the adapter; it also adds decorations, view pools, a focus manager and
 * an optional toolbar binder. loadData attaches the adapter and this fragment as page listeners
 * and either refreshes an empty page or replays the items it already has. The DataLoadListener
 * callbacks then switch between content and empty view and set the refresh and load-more
 * indicators from the page's loading state.
 */
package com.brarofen.nirvana.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.logv3.toolkit.CardShowLogHost;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.ModelListPage;
import com.brarofen.nirvana.PageProvider;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.activity.NirvanaActivity;
import com.brarofen.nirvana.adapter.CardListAdapter;
import com.brarofen.nirvana.adapter.DataAdapter;
import com.brarofen.nirvana.adapter.LoadMoreHandler;
import com.brarofen.nirvana.adapter.decoration.BaseItemDecoration;
import com.brarofen.nirvana.adapter.decoration.SpacingItemDecoration;
import com.brarofen.nirvana.api.ApiPage;
import com.brarofen.nirvana.framework.network.Request;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.framework.network.page.DataProcessor;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.framework.network.page.PageResult;
import com.brarofen.nirvana.framework.network.page.ProcessorChain;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.snackbar.SnackbarView;
import com.brarofen.nirvana.utils.ViewHolderPool;
import com.brarofen.nirvana.video.ViewFocusManager;
import com.brarofen.nirvana.view.NirvanaRecyclerView;
import com.brarofen.nirvana.view.NirvanaSwipeRefreshLayout;
import com.brarofen.nirvana.view.ToolbarViewBinder;
import com.brarofen.nirvana.view.ToolbarViewModel;

import java.io.Serializable;
import java.util.List;

public class NirvanaListFragment<T extends BaseItem> extends AsyncLoadFragment
    implements CardShowLogHost, DataLoadListener {

  public NirvanaRecyclerView recyclerView;
  public NirvanaSwipeRefreshLayout swipeRefresh;
  /**
   * Shared with the adapter. setPage replaces it and, once the fragment is added, moves the
   * listeners to the new page.
   */
  public Page<T> page;
  public CardListAdapter adapter;
  protected CardContext cardContext;
  protected View fragmentView;

  private List<Request<T>> extraRequests;
  /**
   * Built up by addProcessor and handed to pages that have no processor of their own when they are
   * resolved or set.
   */
  public DataProcessor<T> processor;
  private RecyclerView.LayoutManager layoutManager;
  private RecyclerView.ItemDecoration itemDecoration;
  /**
   * Kept so that a later view of the same recycler view can remove it before a new one is added.
   */
  private RecyclerView.ItemDecoration spacingDecoration;
  private View emptyView;
  private boolean swipeRefreshEnabled;
  /**
   * 0 means no empty-view layout.
   */
  private int emptyViewRes = 0;
  private LoadMoreHandler loadMoreHandler;
  ToolbarViewBinder toolbarBinder;
  /**
   * One instance for the fragment's whole life, so it can be removed before being added again.
   */
  private final ToolbarScrollListener toolbarScrollListener = new ToolbarScrollListener(this);
  int scrollOffset = 0;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The parent returns the kept root view after the first time, so the recycler view and swipe
    // layout found below may be the same objects as before. A new CardContext is made on each
    // call.
    fragmentView = super.onCreateView(inflater, container, savedInstanceState);
    cardContext = new CardContext();

    recyclerView = findRecyclerView(fragmentView);
    swipeRefresh =
        (NirvanaSwipeRefreshLayout) fragmentView.findViewById(R.id.nirvana_swipe);
    swipeRefresh.setOnRefreshListener(new RefreshListener(this));
    // The layout manager is cached, so a reused view gets the same manager set again.
    recyclerView.setLayoutManager(getLayoutManager());
    recyclerView.setNeedLogCardShow(isCardShowLogEnabled());
    // False unless setSwipeRefreshEnabled ran before; an extra_config argument may override it in
    // applyViewConfig.
    swipeRefresh.setSwipeRefreshEnabled(isSwipeRefreshEnabled());

    return fragmentView;
  }

  protected boolean isCardShowLogEnabled() {
    return true;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    adapter = getAdapter();
    page = resolvePage(apiUrl);
    if (page != null) {
      // A page that already has a processor keeps it.
      if (page.getProcessor() == null) {
        page.setProcessor(processor);
      }

      // By default this returns the field itself, so only an override adds requests.
      extraRequests = getExtraRequests();
      if (!CollectionUtils.isEmpty(extraRequests)) {
        for (Request<T> request : extraRequests) {
          page.addRequest(request);
        }
      }
      adapter.setPage(page);
    }

    // The decoration added is kept across view recreations, also when a subclass makes a new one.
    // Removing it before adding prevents a second copy on the same recycler view.
    if (itemDecoration != null) {
      recyclerView.removeDecoration(itemDecoration);
    }

    // With the default getItemDecoration the same BaseItemDecoration is removed above and added
    // again here.
    itemDecoration = getItemDecoration();
    recyclerView.addDecoration(itemDecoration);

    loadMoreHandler = createLoadMoreHandler();
    adapter.setLoadMoreHandler(loadMoreHandler);

    recyclerView.setAdapter(adapter);

    // 设置viewpool
    cardContext.setThemeName(themeName);
    // This pool goes into the fragment's newest context. The adapter may still hold the context
    // from its first creation, so it gets a separate pool below.
    cardContext.putExtra(R.id.recycler_pool, new ViewHolderPool());

    ViewHolderPool adapterPool = new ViewHolderPool<>();
    adapter.getCardContext().putExtra(R.id.recycler_pool, adapterPool);
    // One video of the list plays at a time (ArticleVideoBinder registers each player here).
    adapter.getCardContext().putExtra(R.id.focus_manager, new ViewFocusManager());

    // Runs after the base decoration is added and after onCreateView, so the spacing comes second
    // and the config's refresh setting wins.
    applyViewConfig();

    // With a non-zero empty-view res, a new view is inflated on every call.
    swipeRefresh.setEmptyView(getEmptyView());

    setupToolbarBinder();
  }

  protected void applyViewConfig() {
    // Example: firstSpace 16, lastSpace 0, betweenSpace 8 adds SpacingItemDecoration(1, 16, 0, 8).
    // All zeros add nothing and leave any spacing decoration from an earlier view in place. The
    // swipeRefresh value is applied whenever a config is present, so false turns pull-to-refresh
    // off even after setSwipeRefreshEnabled(true).
    if (getArguments() != null && getArguments().containsKey("extra_config")) {
      ViewConfig conf =
          (ViewConfig) getArguments().getSerializable("extra_config");

      if (conf != null) {

        // A spacing decoration is added only when at least one spacing value is positive. The one
        // added for an earlier view of the same recycler view is removed first.
        if (conf.firstSpace > 0 || conf.lastSpace > 0 || conf.betweenSpace > 0) {
          if (spacingDecoration != null) {
            recyclerView.removeDecoration(spacingDecoration);
          }
          spacingDecoration =
              new SpacingItemDecoration(1, conf.firstSpace, conf.lastSpace, conf.betweenSpace);
          recyclerView.addDecoration(spacingDecoration);
        }

        swipeRefresh.setSwipeRefreshEnabled(conf.swipeRefresh);
      }
    }
  }

  private void setupToolbarBinder() {
    if (toolbar != null) {
      ToolbarViewModel toolbarModel = createToolbarModel(toolbar);
      if (toolbarModel != null) {
        toolbarBinder = new ToolbarViewBinder(toolbarContainer);
        toolbarBinder.bind(toolbarModel);

        // The scroll listener is registered only when a subclass supplies a toolbar model, and only
        // once on a recycler view kept from an earlier view.
        recyclerView.removeOnScrollListener(toolbarScrollListener);
        recyclerView.addScrollListener(toolbarScrollListener);
      }
    }
  }

  /**
   * The default null leaves the toolbar binder and scroll listener off.
   */
  protected ToolbarViewModel createToolbarModel(Toolbar toolbar) {
    return null;
  }

  @Override
  public void onReload() {
    // Rechecks which cards are visible, for the card-show log.
    logCardShow();
  }

  @Override
  public void onDestroyView() {
    // Detaches the adapter and this fragment so a destroyed view gets no load callbacks; loadData
    // attaches them again. getAdapter returns the existing adapter here.
    super.onDestroyView();
    if (page != null) {
      page.removeListener(getAdapter());
      page.removeListener(this);
    }
  }

  @Override
  protected void loadData() {
    attachPage();
  }

  protected void cancelLoad() {
    if (page != null) {
      page.cancel();
    }
  }

  /**
   * Requires page and adapter to be set. Each listener is removed before it is added, so repeated
   * calls keep it registered once. An empty page starts a refresh with the spinner showing; a page
   * that already has items replays them through notifyItems instead of loading again.
   */
  private void attachPage() {
    page.removeListener(adapter);
    page.removeListener(this);
    adapter.setPage(page);
    page.addListener(adapter);
    page.addListener(this, this);
    if (CollectionUtils.isEmpty(page.getItems())) {
      startRefresh();
    } else {
      page.notifyItems();
    }
  }

  public void setSwipeRefreshEnabled(boolean enabled) {
    // Read in onCreateView, so it takes effect when the view is next created.
    swipeRefreshEnabled = enabled;
  }

  protected boolean isSwipeRefreshEnabled() {
    return swipeRefreshEnabled;
  }

  protected void startRefresh() {
    swipeRefresh.setRefreshing(true);
    page.refresh();
  }

  private Page<T> resolvePage(String api) {
    FragmentActivity activity = getActivity();
    // With a PageProvider activity, it first asks the provider for a page by api url, skipped when
    // the url is empty. Otherwise it takes getPage's result and passes it through the provider's
    // resolvePage. Without a provider, getPage alone decides.
    if (activity != null && activity instanceof PageProvider) {
      Page<T> p = null;
      if (!TextUtils.isEmpty(api)) {
        p = ((PageProvider) activity).getPage(api);
      }

      if (p == null) {
        p = getPage(api);
        if (p != null) {
          p = ((PageProvider) activity).resolvePage(p);
        }
      }

      return p;
    } else {
      return getPage(api);
    }
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.nirvana_list_fragment;
  }

  protected List<Request<T>> getExtraRequests() {
    return extraRequests;
  }

  protected RecyclerView.ItemDecoration getItemDecoration() {
    if (itemDecoration == null) {
      itemDecoration = new BaseItemDecoration(null);
    }

    return itemDecoration;
  }

  public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
    this.itemDecoration = itemDecoration;
  }

  /**
   * Requires fragmentView, so it is only valid from onCreateView onward.
   */
  protected RecyclerView.LayoutManager getLayoutManager() {
    if (layoutManager == null) {
      layoutManager = new LinearLayoutManager(fragmentView.getContext());
    }

    return layoutManager;
  }

  public void addProcessor(DataProcessor added) {
    // Example: addProcessor(a) then addProcessor(b) leaves ProcessorChain.combine(a, b). Pages
    // that already received a processor keep the reference they were given, so only pages set
    // afterwards see the combination.
    if (processor != null) {
      this.processor = ProcessorChain.combine(processor, added);
    } else {
      processor = added;
    }
  }

  /**
   * Requires a non-null page. The extra requests are those stored by onViewCreated and are null
   * before it runs. Listeners move only when the fragment is added and the page object changed;
   * setting the same page again only applies the processor and requests.
   */
  public void setPage(Page<T> page) {
    Page<T> oldPage = this.page;
    this.page = page;

    if (page.getProcessor() == null) {
      page.setProcessor(processor);
    }

    if (!CollectionUtils.isEmpty(extraRequests)) {
      for (Request<T> request : extraRequests) {
        page.addRequest(request);
      }
    }

    if (isAdded() && oldPage != this.page) {
      attachPage();
    }
  }

  /**
   * Shows the given items as the list's page, keyed by the fragment's api url.
   */
  public void setItems(List<T> items) {
    // Each call makes a new page object, so an added fragment always reattaches its listeners.
    setPage(new ModelListPage<T>(apiUrl, items, processor));
  }

  @Override
  public void logCardShow() {
    recyclerView.checkCardShow();
  }

  @Override
  public void refreshCardShow() {
    recyclerView.checkCardShow();
  }

  private LoadMoreHandler createLoadMoreHandler() {
    return new ListLoadMoreHandler(this);
  }

  private void updateLoadIndicators(DataLoadListener.Op op) {
    // Passes loading as false, so the page's own loading state decides.
    updateLoadIndicators(op, false);
  }

  /**
   * Forced loading, or a running REFRESH, shows the spinner and hides load-more. A running ADD
   * shows load-more only when the spinner is not up. An idle page hides both. Example: an ADD
   * while the page loads with no spinner shows the footer; other ops during loading change
   * nothing.
   */
  private void updateLoadIndicators(DataLoadListener.Op op, boolean loading) {
    if (loading) {
      swipeRefresh.setRefreshing(true);
      hideLoadMore();
    } else if (page.isLoading()) {
      if (op == DataLoadListener.Op.REFRESH) {
        swipeRefresh.setRefreshing(true);
        hideLoadMore();
      } else if (op == DataLoadListener.Op.ADD) {
        if (swipeRefresh.isRefreshIndicatorShown()) {
          hideLoadMore();
        } else {
          showLoadMore();
        }
      }
    } else {
      swipeRefresh.setRefreshing(false);
      hideLoadMore();
    }
  }

  protected Page<T> getPage(String api) {
    // With no current page, a new ApiPage is made for the url, even when the url is null or empty.
    return page == null ? new ApiPage<T>(api, null) : page;
  }

  protected NirvanaRecyclerView findRecyclerView(View parent) {
    return (NirvanaRecyclerView) parent.findViewById(R.id.recycler_view);
  }

  protected View createLoadingView(ViewGroup container) {
    return LayoutInflater.from(container.getContext()).inflate(R.layout.nirvana_loading_view, container,
        false);
  }

  protected void hideLoadMore() {
    // Requires the handler made in onViewCreated.
    loadMoreHandler.setShowLoadMore(false);
  }

  protected void showLoadMore() {
    loadMoreHandler.setShowLoadMore(true);
  }

  protected CardListAdapter getAdapter() {
    // Created once with the CardContext of that moment; later views keep this adapter and its
    // first context.
    if (adapter == null) {
      adapter = new CardListAdapter(cardContext);
    }
    return adapter;
  }

  @Override
  public void onLoadStart(DataLoadListener.Op op) {
    updateLoadIndicators(op);
  }

  protected void showEmpty(View container) {
    swipeRefresh.showEmptyView();
  }

  protected void showContent(View container) {
    swipeRefresh.hideEmptyView();
  }

  protected View getEmptyView() {
    // The inflated view is not stored in emptyView. With res 0, the field is returned, which is
    // null unless a subclass changes it.
    if (emptyView == null && getEmptyViewRes() != 0) {
      return LayoutInflater.from(rootView.getContext()).inflate(getEmptyViewRes(),
          (ViewGroup) rootView, false);
    }
    return emptyView;
  }

  protected int getEmptyViewRes() {
    return emptyViewRes;
  }

  protected void onLoadResult(int offset, PageResult result) {
  }

  public void handleRefreshResult(DataLoadListener.Op op, PageResult result) {
    // Card-show tracking is reset only for the first page of a refresh (offset 0) with the config
    // enabled, so the first screen is logged anew; loads that add items keep the earlier tracking.
    if (!isConfigEnabled()
        || op == null
        || op != DataLoadListener.Op.REFRESH
        || result == null
        || result.offset != 0
        || recyclerView == null) {
      return;
    }

    recyclerView.resetCardShow();
    recyclerView.checkCardShow();
  }

  @Override
  public void onLoadSuccess(DataLoadListener.Op op, PageResult result) {
    // The empty view shows only when the page is loaded, has no more data and the adapter reports
    // 0 items. Any other case, including a missing page or adapter, shows the content. Example: a
    // loaded page with hasMore false and 0 items shows the empty view.
    if (page == null || !page.isLoaded() || page.hasMore()
        || recyclerView.getAdapter() == null
        || ((DataAdapter) recyclerView.getAdapter()).getDataCount() != 0) {
      showContent(rootView);
    } else {
      showEmpty(rootView);
    }

    if (result != null) {
      if (result.offset == 0) {
        // Offset 0 means the list was filled from its start, so it is scrolled back to the top.
        recyclerView.scrollToItem(0);
      }

      handleRefreshResult(op, result);
      // result.loading forces the spinner even when the page reports it is idle.
      updateLoadIndicators(op, result.loading);
      onLoadResult(result.offset, result);
    }
  }

  @Override
  public void onLoadError(DataLoadListener.Op op, Exception error) {
    // updateLoadIndicators reads page.isLoading, so the indicators are updated to match the failed
    // state before the retry snackbar appears for 3500 ms.
    updateLoadIndicators(op);
    SnackbarRetryAction action = new SnackbarRetryAction(this);

    SnackbarView.show(rootView, R.string.nirvana_load_error, 3500, action);
  }

  public void cancelPage() {
    if (page != null) {
      page.cancel();
    }
  }

  /*
   * 打开新的页面
   */
  public void openPage(String url) {
    if (getActivity() instanceof NirvanaActivity) {
      ((NirvanaActivity) getActivity()).openUrl(url);
    }
  }

  /*
   * 关闭当前页面
   */
  protected void finishActivity() {
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears only the context made in the latest onCreateView.
    cardContext.clear();
  }

  /**
   * What the "extra_config" argument sets: the space before the first item, after the last and
   * between items (px), and whether pull-to-refresh is on.
   */
  public static class ViewConfig implements Serializable {

    /**
     * Fixed so that a serialized config in saved arguments can still be read after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 1L;

    public int firstSpace;
    public int lastSpace;
    public int betweenSpace;
    public boolean swipeRefresh;
  }
}
