package com.brarofen.launcher_lite.view;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener
  implements View.OnKeyListener
{
  final SearchToolbar toolbar;

  SearchKeyListener(SearchToolbar toolbar)
  {
    this.toolbar = toolbar;
  }

  // Runs the search when Enter or the Search key is released.
  public boolean onKey(View v, int keyCode, KeyEvent event)
  {
    // Acting only on ACTION_UP gives one search per press; other keys return false and reach
    // the field normally.
    if ((event.getAction() == KeyEvent.ACTION_UP) && ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_SEARCH)))
    {
      this.toolbar.performSearch(this.toolbar.input.getText().toString());
      return true;
    }
    return false;
  }
}
