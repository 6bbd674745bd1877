/*
 * Casts each bound item to TreeItem, keeps it for getItem, then calls bindItem. Items of other
 * types throw before bindItem runs.
 */
package com.brarofen.nirvana.card;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.TreeItem;

public abstract class ItemBinder extends CardBinder
{
  private TreeItem item;

  @Override
  protected final void bind(BaseItem item)
  {
    this.item = ((TreeItem)item);
    bindItem(this.item);
  }

  public final TreeItem getItem() {
    return this.item;
  }

  protected abstract void bindItem(TreeItem item);
}
