package com.brarofen.launcher_lite.search.fragment;

import com.brarofen.nirvana.decoration.FilteredItemDecoration;

/**
 * Item decoration for the history list. Position 0 is the row that spans the full width ahead of
 * the keywords.
 */
class SearchHistoryHeaderFilter extends FilteredItemDecoration {

    final SearchHistoryFragment fragment;

    SearchHistoryHeaderFilter(SearchHistoryFragment searchHistoryFragment, String debugId) {
        super(debugId);
        fragment = searchHistoryFragment;
    }

    // the first position is filtered as well
    @Override
    protected boolean isFiltered(int position) {
        return super.isFiltered(position) || position == 0;
    }
}
