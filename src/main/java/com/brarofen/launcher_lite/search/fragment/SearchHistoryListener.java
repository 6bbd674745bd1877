/*
 * Observer that SearchHistoryFragment registers with the history store; each history change
 * refreshes the fragment's page, and nothing happens while the page is still null.
 */
package com.brarofen.launcher_lite.search.fragment;

import com.brarofen.launcher_lite.search.manage.SearchHistoryObserver;

class SearchHistoryListener implements SearchHistoryObserver {

    final SearchHistoryFragment fragment;

    SearchHistoryListener(SearchHistoryFragment searchHistoryFragment) {
        fragment = searchHistoryFragment;
    }

    @Override
    public void onSearchHistoryChanged() {
        if (fragment.page != null) {
            fragment.page.refresh();
        }
    }
}
