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
        // With historyCount 3, position 0 gets 2, positions 1 to 3 get 1, and position 4 onward
        // gets 2. With historyCount 0, every position gets 2.
        if (position < fragment.historyCount + 1 && position != 0) {
            return 1;
        } else {
            return 2;
        }
    }
}
