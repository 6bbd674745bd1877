/*
 * Turns a tap on a suggestion into a search. It hides the soft keyboard, opens the search-result
 * action for the suggestion's name, and logs a SEARCH click carrying that name.
 */
package com.brarofen.launcher_lite.search.suggest;

import android.app.Activity;
import android.view.View;

import com.brarofen.base.utils.KeyboardUtils;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.navigation.NirvanaActions;
import com.brarofen.logv3.model.packages.ViewLogPackage.Action;
import com.brarofen.logv3.model.packages.ViewLogPackage.Element;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.intent.ActionHandler;
import com.brarofen.nirvana.log.ClickLogListener;

class SuggestClickListener extends ClickLogListener {

    final LLModel model;
    final SuggestCard card;

    SuggestClickListener(SuggestCard card, LLModel model) {
        this.card = card;
        this.model = model;
    }

    @Override
    public boolean handleClick(View view) {
        // The view's context must be an Activity for this cast to work. If the search_input lookup
        // returns null, the keyboard is left as it is.
        View searchInput = ((Activity) view.getContext()).findViewById(R.id.search_input);
        if (searchInput != null) {
            KeyboardUtils.hideSoftInput(searchInput);
        }
        Nirvana.getService(ActionHandler.class).handle(view.getContext(), NirvanaActions.searchResult(model.getName()).build());
        // Logging comes after the navigation call, so it runs once handle has returned.
        logClick(view, "search", Element.TEXT_LINK, Action.SEARCH, model.getName(), null);
        return true;
    }
}
