/*
 * Runnable that SearchHistoryFragment posts to its view; when it runs, it shows the soft keyboard
 * for the fragment's stored search input.
 */
package com.brarofen.launcher_lite.search.fragment;

import com.brarofen.base.utils.KeyboardUtils;

class ShowKeyboardTask implements Runnable {

    final SearchHistoryFragment fragment;

    ShowKeyboardTask(SearchHistoryFragment searchHistoryFragment) {
        fragment = searchHistoryFragment;
    }

    @Override
    public void run() {
        KeyboardUtils.showKeyBoard(fragment.searchInput);
    }
}
