/*
 * Sets up the empty view of the search results: render attaches a GoToSeeClickListener to the
 * view's go_to_see child.
 */
package com.brarofen.launcher_lite.search.fragment;

import android.view.View;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.view.EmptyViewRender;

class SearchResultEmptyRender implements EmptyViewRender {

    final SearchResultFragment fragment;

    SearchResultEmptyRender(SearchResultFragment searchResultFragment) {
        fragment = searchResultFragment;
    }

    @Override
    public void render(View view) {
        view.findViewById(R.id.go_to_see).setOnClickListener(new GoToSeeClickListener(this));
    }
}
