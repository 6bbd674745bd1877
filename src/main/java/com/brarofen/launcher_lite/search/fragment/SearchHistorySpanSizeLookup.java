package com.brarofen.launcher_lite.search.fragment;

import android.support.v7.widget.GridLayoutManager;

/**
 * Column layout for the history list, driven by the fragment's historyCount.
 */
class SearchHistorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final SearchHistoryFragment fragment;

    SearchHistorySpanSizeLookup(SearchHistoryFragment searchHistoryFragment) {
        fragment = searchHistoryFragment;
    }

    // history keywords take one of the two columns, every other position spans both
    @Override
    public int getSpanSize(int position) {
        // The history keywords come first (SearchHistoryPage adds no header): with historyCount 3,
        // positions 0 to 2 get 1 and the clear-history row at 3 gets 2.
        if (position < fragment.historyCount) {
            return 1;
        } else {
            return 2;
        }
    }
}
