/*
 * Shows saved search keywords as a list that reloads when the history store changes. getPage
 * registers a SearchHistoryListener with SearchHistoryManager and creates a SearchHistoryPage, so
 * a later history change refreshes that page. Each refresh recounts the keyword items into
 * historyCount, which SearchHistorySpanSizeLookup reads to size the grid cells. onDestroyView
 * unregisters the listener. Binding the view stores the search input and posts a task that shows
 * the keyboard for it.
 */
package com.brarofen.launcher_lite.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarofen.api.proto.TemplateTypeEnum.TemplateType;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.fragment.LLListFragment;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.search.SearchHistoryPage;
import com.brarofen.launcher_lite.search.manage.SearchHistoryManager;
import com.brarofen.launcher_lite.search.manage.SearchHistoryObserver;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.fragment.NirvanaListFragment;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.framework.network.page.PageResult;

/**
 * Search-history list laid out in two columns: the keyword entries, then the full-width
 * clear-history row.
 */
public class SearchHistoryFragment extends NirvanaListFragment<LLModel> {

    /**
     * The fragment holds a single listener instance, so the object added in getPage is the same
     * one removed in onDestroyView.
     */
    private SearchHistoryObserver historyListener = new SearchHistoryListener(this);
    View searchInput;
    /**
     * Number of QUERY_HISTORY_KEYWORD items in the last refreshed page; it is 0 until the first
     * refresh.
     */
    int historyCount;

    @Override
    protected int getLayoutRes() {
        return R.layout.ll_fragment_search;
    }

    @Override
    protected Page<LLModel> getPage(String url) {
        // Keeps the page in step with the history store: any history change reloads it through
        // SearchHistoryListener, until onDestroyView removes the listener.
        Nirvana.getService(SearchHistoryManager.class).addListener(historyListener);
        page = new SearchHistoryPage();
        return page;
    }

    @Override
    public void onViewBound(View view, Bundle bundle) {
        searchInput = view.findViewById(R.id.search_input);
        // Posting delays the keyboard request until the view's message queue runs, after this
        // binding step has returned.
        view.post(new ShowKeyboardTask(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Nirvana.getService(SearchHistoryManager.class).removeListener(historyListener);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return createGridLayoutManager();
    }

    public static SearchHistoryFragment newInstance() {
        SearchHistoryFragment fragment = new SearchHistoryFragment();
        fragment.setArguments(LLListFragment.createArguments("ripple://search/history",
                "http://api.example/api/v2/apps/search.proto"));
        return fragment;
    }

    @Override
    public void handleRefreshResult(DataLoadListener.Op op, PageResult result) {
        super.handleRefreshResult(op, result);
        // The count restarts from zero on each refresh, so a shorter history, e.g. 5 keywords down
        // to 2, does not leave a stale count.
        historyCount = 0;
        for (LLModel model : page.getItems()) {
            if (model.getTemplateType() == TemplateType.QUERY_HISTORY_KEYWORD.getValue()) {
                historyCount++;
            }
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new SearchHistoryItemDecoration(this, null);
    }

    protected LinearLayoutManager createGridLayoutManager() {
        // Two columns: each keyword cell takes one, and the span lookup gives every other row
        // both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(fragmentView.getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new SearchHistorySpanSizeLookup(this));
        return gridLayoutManager;
    }
}
