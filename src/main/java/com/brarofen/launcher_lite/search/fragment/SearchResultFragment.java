/*
 * Lists results for one search keyword, taken from the arguments that SearchResultActivity fills.
 * getPage builds a SearchResultLoader for the request URL and adds a TypeSwitchProcessor to it.
 * Binding the view installs the empty-result layout and its renderer, then copies the keyword into
 * the search box. After a successful refresh that returns items, a first item of type
 * SEARCH_DIRECT that has an action is opened directly, and the host activity finishes.
 */
package com.brarofen.launcher_lite.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.brarofen.api.proto.ContentTypeEnum.ContentType;
import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.processor.TypeSwitchProcessor;
import com.brarofen.launcher_lite.search2.SearchResultLoader;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.fragment.NirvanaListFragment;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.framework.network.page.PageResult;
import com.brarofen.nirvana.intent.ActionHandler;
import com.brarofen.nirvana.log.Logger;

public class SearchResultFragment extends NirvanaListFragment<LLModel> {

    private String keyword;

    @Override
    protected void onViewBound(View view, Bundle bundle) {
        super.onViewBound(view, bundle);
        swipeRefresh.setEmptyLayoutId(R.layout.ll_view_search_empty_tip);
        swipeRefresh.setEmptyViewRender(new SearchResultEmptyRender(this));
        if (getArguments() != null) {
            keyword = getArguments().getString("extra_keyword");
        }
        // Only a non-empty keyword overwrites the search box text.
        if (!TextUtils.isEmpty(keyword)) {
            ((EditText) view.findViewById(R.id.search_input)).setText(keyword);
        }
    }

    @Override
    protected Page<LLModel> getPage(String url) {
        page = new SearchResultLoader(url);
        page.addProcessor(new TypeSwitchProcessor());
        return page;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.ll_fragment_search;
    }

    @Override
    protected boolean logImpression(View view) {
        if (keyword == null) {
            return false;
        }
        Nirvana.getService(Logger.class).logImpression(view, String.format("%s/%s", "ripple://search/result", keyword));
        return true;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new SearchResultItemDecoration(this, null);
    }

    @Override
    public void handleRefreshResult(DataLoadListener.Op op, PageResult result) {
        super.handleRefreshResult(op, result);
        // Returns when the fragment is detached, the refresh failed, or no items came back, so
        // getItem(0) below is reached only on a non-empty page.
        if (!isAdded() || !Page.isRefreshSucceeded(op, result) || CollectionUtils.isEmpty(page.getItems())) {
            return;
        }
        // a direct hit opens its target at once and closes the result page
        LLModel model = page.getItem(0);
        if (model.getContentType() == ContentType.SEARCH_DIRECT && model.getAction() != null) {
            Nirvana.getService(ActionHandler.class).handle(fragmentView.getContext(), model.getAction());
            getActivity().finish();
        }
    }
}
