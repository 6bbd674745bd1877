/*
 * Runs when the clear-history dialog is confirmed: it clears history for SearchType.ALL through
 * SearchHistoryManager, then shows a long toast.
 */
package com.brarofen.launcher_lite.search.suggest;

import android.content.DialogInterface;
import android.widget.Toast;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.search.manage.SearchConst.SearchType;
import com.brarofen.launcher_lite.search.manage.SearchHistoryManager;
import com.brarofen.nirvana.Nirvana;

class ClearHistoryConfirmListener implements DialogInterface.OnClickListener {

    final ClearHistoryClickListener listener;

    ClearHistoryConfirmListener(ClearHistoryClickListener clearHistoryClickListener) {
        listener = clearHistoryClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Nirvana.getService(SearchHistoryManager.class).clearHistory(SearchType.ALL);
        // The toast uses the application context, so it does not depend on the dialog or its
        // activity still being alive.
        Toast.makeText(GlobalConfig.getAppContext(), R.string.search_clean_history_toast, Toast.LENGTH_LONG).show();
    }
}
