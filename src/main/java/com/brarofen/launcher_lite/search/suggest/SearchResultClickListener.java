/*
 * On a click, hides the keyboard, opens the search-result action for the item's name, and logs a
 * SEARCH click carrying that name.
 */
package com.brarofen.launcher_lite.search.suggest;

import android.app.Activity;
import android.view.View;

import com.brarofen.base.utils.KeyboardUtils;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.navigation.NirvanaActions;
import com.brarofen.logv3.model.packages.ViewLogPackage.Action;
import com.brarofen.logv3.model.packages.ViewLogPackage.Element;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.intent.ActionHandler;
import com.brarofen.nirvana.log.ClickLogListener;
import com.brarofen.nirvana.model.BaseItem;

class SearchResultClickListener extends ClickLogListener {

    final BaseItem model;
    final SearchResultCard card;

    SearchResultClickListener(SearchResultCard card, BaseItem model) {
        this.card = card;
        this.model = model;
    }

    @Override
    public boolean handleClick(View view) {
        // The clicked view's context must be an Activity for this cast to work. If the layout has
        // no search_input, hiding the keyboard is skipped.
        View searchInput = ((Activity) view.getContext()).findViewById(R.id.search_input);
        if (searchInput != null) {
            KeyboardUtils.hideSoftInput(searchInput);
        }
        // The query is the item's name, the same value logged below.
        Nirvana.getService(ActionHandler.class).handle(view.getContext(), NirvanaActions.searchResult(model.getName()).build());
        logClick(view, "search", Element.TEXT_LINK, Action.SEARCH, model.getName(), null);
        return true;
    }
}
