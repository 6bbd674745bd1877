/*
 * Click handler that clears the owning SearchToolbar's input by setting its text to an empty
 * string.
 */
package com.brarofen.launcher_lite.view;

import android.view.View;

class ClearClickListener
  implements View.OnClickListener
{
  final SearchToolbar toolbar;

  ClearClickListener(SearchToolbar toolbar)
  {
    this.toolbar = toolbar;
  }

  public void onClick(View v)
  {
    this.toolbar.input.setText("");
  }
}
