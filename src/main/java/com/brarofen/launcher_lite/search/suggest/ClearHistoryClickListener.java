/*
 * Handles a click on the clear-history row by showing a confirm/cancel dialog and logging the
 * click. Confirm hands off to ClearHistoryConfirmListener, and the cancel button has no listener.
 */
package com.brarofen.launcher_lite.search.suggest;

import android.view.View;

import com.brarofen.launcher_lite.R;
import com.brarofen.logv3.model.packages.ViewLogPackage.Action;
import com.brarofen.logv3.model.packages.ViewLogPackage.Element;
import com.brarofen.nirvana.log.ClickLogListener;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.view.AlertDialogBuilder;

class ClearHistoryClickListener extends ClickLogListener {

    final ClearHistoryCard card;

    ClearHistoryClickListener(ClearHistoryCard clearHistoryCard, BaseItem data) {
        super(data);
        card = clearHistoryCard;
    }

    @Override
    public boolean handleClick(View view) {
        // The dialog is built from the card view's context. The click is logged as soon as the
        // dialog is shown, whether or not the user later confirms.
        new AlertDialogBuilder(card.getView().getContext()).setTitle(R.string.tips)
                .setMessage(card.getView().getContext().getString(R.string.search_clean_history_dialog_message, ""))
                .setPositiveButton(R.string.confirm, new ClearHistoryConfirmListener(this)).setNegativeButton(R.string.cancel, null).show();
        logClick(view, "search", Element.TEXT_LINK, Action.CLEAR_SEARCH_HISTORY, null, null);
        return true;
    }
}
