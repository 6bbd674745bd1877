/*
 * Decoration for SearchResultFragment's list, passing its debug id to FilteredItemDecoration. For
 * position 0 isFiltered returns true even when the base says false; for any other position, say 3,
 * it returns only the base's answer.
 */
package com.brarofen.launcher_lite.search.fragment;

import com.brarofen.nirvana.decoration.FilteredItemDecoration;

/**
 * Item decoration for the search-result list, applied on top of the base filter rules.
 */
class SearchResultItemDecoration extends FilteredItemDecoration {

    final SearchResultFragment fragment;

    SearchResultItemDecoration(SearchResultFragment searchResultFragment, String debugId) {
        super(debugId);
        fragment = searchResultFragment;
    }

    // the first position is filtered as well
    @Override
    protected boolean isFiltered(int position) {
        return super.isFiltered(position) || position == 0;
    }
}
