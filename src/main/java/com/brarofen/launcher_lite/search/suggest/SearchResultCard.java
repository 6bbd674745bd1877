/*
 * Binds a search result item: its name fills the title view, and a click on the card opens the
 * results for that name.
 */
package com.brarofen.launcher_lite.search.suggest;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;

public class SearchResultCard extends CardBinder {
    @Override
    protected void bind(BaseItem data) {
        this.query().find(R.id.title).text(data.getName());
        this.getView().setOnClickListener(new SearchResultClickListener(this, data));
    }
}
