/*
 * NirvanaSwipeRefreshLayout calls render on each show, after adding the empty view and before
 * making it visible.
 */
package com.brarofen.nirvana.view;

import android.view.View;

/**
 * Fills a list's empty view before it is shown.
 */
public interface EmptyViewRender {

  void render(View emptyView);
}
