/*
 * Base of the per-view binders a CardPresenter runs. performBind records the item before calling
 * the bind hook, so getItem already returns the new item during bind. query builds lookups under
 * the binder's view and reuses one cache until that view changes.
 */
package com.brarofen.nirvana;

import android.content.Context;
import android.view.View;

import com.brarofen.nirvana.model.BaseItem;

/**
 * One view-binding step of a card. CardPresenter points it at its view (the card root for view id
 * 0, else the child with that id), runs performBind for each item and unbind before the card is
 * reused.
 */
public abstract class CardBinder {

  // Set by CardPresenter when the binder is added and each time its view is resolved.
  int viewId;
  View view;
  CardPresenter cardPresenter;
  protected CardContext theme;

  private BaseItem item;
  private ViewCache lookups;

  /**
   * Final, so the item is always recorded first; subclasses override bind instead.
   */
  final void performBind(BaseItem item) {
    this.item = item;
    bind(item);
  }

  /**
   * The bind hook. The item is null only for presenters that bind null data.
   */
  protected abstract void bind(BaseItem item);

  /**
   * The recycle hook: releases what bind took (listeners, nested presenters).
   */
  protected void unbind() {
  }

  public View getView() {
    return view;
  }

  public Context getContext() {
    // Throws a NullPointerException if called before CardPresenter has set the view.
    return view.getContext();
  }

  /**
   * The item of the last bind.
   */
  public BaseItem getItem() {
    return item;
  }

  /**
   * Looks views up under this binder's view. Binders on the card root share the card's cache.
   */
  public ViewQuery query() {
    // The cache is rebuilt when the view no longer matches its root, for example after the
    // presenter resolves this binder to a new view, so lookups never run against an old view.
    if (lookups == null || lookups.getRoot() != view) {
      lookups = cardPresenter != null && cardPresenter.getView() == view
          ? cardPresenter.getViewCache() : new ViewCache(view);
    }
    // A new ViewQuery on each call, all over the same cached lookups.
    return new ViewQuery(lookups);
  }
}
