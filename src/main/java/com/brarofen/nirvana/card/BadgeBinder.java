package com.brarofen.nirvana.card;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.AppDetailItem;
import com.brarofen.nirvana.model.BaseItem;

/**
 * Casts each bound item to AppDetailItem and stores it before bindBadge. Other item types fail the
 * cast.
 */
public abstract class BadgeBinder extends CardBinder
{
  private AppDetailItem badge;

  @Override
  protected final void bind(BaseItem item)
  {
    this.badge = ((AppDetailItem)item);
    bindBadge(this.badge);
  }

  protected abstract void bindBadge(AppDetailItem item);
}
