/*
 * Base for binders of AppDetailItem cards: the final bind narrows the item once, keeps it in a
 * field and hands it to bindAppDetailItem, which subclasses implement instead of bind.
 */
package com.brarofen.nirvana.card;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.AppDetailItem;
import com.brarofen.nirvana.model.BaseItem;

/**
 * Casts each bound item to AppDetailItem and stores it before bindAppDetailItem. Other item types
 * fail the cast.
 */
public abstract class AppDetailItemBinder extends CardBinder
{
  private AppDetailItem item;

  @Override
  protected final void bind(BaseItem item)
  {
    this.item = ((AppDetailItem)item);
    bindAppDetailItem(this.item);
  }

  protected abstract void bindAppDetailItem(AppDetailItem item);
}
