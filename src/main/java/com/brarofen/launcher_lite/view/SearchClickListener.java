/*
 * Submit-button handler that searches with the toolbar's current text and logs the click under the
 * "search" name with that keyword. The click is logged even when an empty keyword means no search
 * runs.
 */
package com.brarofen.launcher_lite.view;

import android.view.View;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.log.ClickLogListener;

class SearchClickListener extends ClickLogListener
{
  final SearchToolbar toolbar;

  SearchClickListener(SearchToolbar toolbar)
  {
    this.toolbar = toolbar;
  }

  @Override
  public boolean handleClick(View view)
  {
    String keyword = this.toolbar.input.getText().toString();
    this.toolbar.performSearch(keyword);
    logClick(view, "search", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.SEARCH, keyword, null);
    // Returning true reports the click as handled to ClickLogListener.
    return true;
  }
}
