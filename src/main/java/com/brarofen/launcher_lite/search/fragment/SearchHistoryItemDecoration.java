/*
 * Decoration for SearchHistoryFragment's list. The debug id goes to FilteredItemDecoration, and
 * isFiltered keeps the base's answer but also returns true for position 0.
 */
package com.brarofen.launcher_lite.search.fragment;

import com.brarofen.nirvana.decoration.FilteredItemDecoration;

/**
 * Item decoration for the history list; the first row gets no divider.
 */
class SearchHistoryItemDecoration extends FilteredItemDecoration {

    final SearchHistoryFragment fragment;

    SearchHistoryItemDecoration(SearchHistoryFragment searchHistoryFragment, String debugId) {
        super(debugId);
        fragment = searchHistoryFragment;
    }

    // the first position is filtered as well
    @Override
    protected boolean isFiltered(int position) {
        return super.isFiltered(position) || position == 0;
    }
}
