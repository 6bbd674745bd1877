/*
 * Binds the clear-history row; each bind sets a click listener that asks for confirmation before
 * the history is cleared.
 */
package com.brarofen.launcher_lite.search.suggest;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;

public class ClearHistoryCard extends CardBinder {
    @Override
    protected void bind(BaseItem data) {
        getView().setOnClickListener(new ClearHistoryClickListener(this, data));
    }
}
