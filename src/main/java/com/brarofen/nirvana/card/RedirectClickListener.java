/*
 * Separates what a click logs from what it opens: ClickLogListener records logItem, and
 * handleClick opens model through the holder's openAction.
 */
package com.brarofen.nirvana.card;

import android.view.View;

import com.brarofen.nirvana.log.ClickLogListener;
import com.brarofen.nirvana.model.BaseItem;

/**
 * Logs clicks against logItem, then forwards them to outer.openAction with the separate model.
 */
class RedirectClickListener extends ClickLogListener
{
  final RedirectCardHolder outer;
  final BaseItem model;

  RedirectClickListener(RedirectCardHolder outer, BaseItem logItem, BaseItem model)
  {
    super(logItem);
    this.outer = outer;
    this.model = model;
  }

  @Override
  public boolean handleClick(View v)
  {
    // openAction's result is passed back as the click's result.
    return this.outer.openAction(this.model);
  }
}
