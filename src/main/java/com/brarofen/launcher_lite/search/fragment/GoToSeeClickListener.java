/*
 * Click handler for the go_to_see view in the empty search result; a click opens the feedback chat
 * using the clicked view's context.
 */
package com.brarofen.launcher_lite.search.fragment;

import android.view.View;

import com.brarofen.chat.ChatHelper;

class GoToSeeClickListener implements View.OnClickListener {

    final SearchResultEmptyRender renderer;

    GoToSeeClickListener(SearchResultEmptyRender searchResultEmptyRender) {
        renderer = searchResultEmptyRender;
    }

    @Override
    public void onClick(View view) {
        ChatHelper.openFeedbackChat(view.getContext(), "");
    }
}
