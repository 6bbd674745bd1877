/*
 * Shows an item's sub items in a NirvanaRecyclerView through one CardListAdapter. The adapter is
 * created on first bind, and on each later bind it is released and refilled. unbind releases the
 * adapter but keeps the reference, so the next bind reuses the same instance.
 */
package com.brarofen.nirvana.cardholders;

import com.brarofen.base.log.Log;
import com.brarofen.nirvana.AdapterParams;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.adapter.CardListAdapter;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.view.NirvanaRecyclerView;

class SubListBinder extends CardBinder {

  private CardListAdapter adapter;

  @Override
  protected void bind(BaseItem item) {
    Log.d("SubList", "Start bind to " + item.getName() + ", current adapter is " + adapter);
    // On a reused binder the old contents are released before new params are set. On the first
    // bind, the adapter is instead created with a fresh CardContext.
    if (adapter != null) {
      adapter.release();
    } else {
      adapter = new CardListAdapter(new CardContext());
    }
    // Without card info the referer is an empty string.
    // The card's info is its context, and the referer the key (url) of the page it is on.
    if (theme != null && theme.getPage() != null) {
      adapter.setParams(new AdapterParams(item.getSubItems(), theme.getPage().getKey()));
    } else {
      adapter.setParams(new AdapterParams(item.getSubItems(), ""));
    }
    adapter.refresh();
    // The bound view must be a NirvanaRecyclerView, or the cast throws a ClassCastException.
    NirvanaRecyclerView recyclerView = (NirvanaRecyclerView) getView();
    recyclerView.setAdapter(adapter);
    recyclerView.setNeedLogCardShow(true);
    // Scrolling to position 0 makes a reused list start again at its first sub item.
    recyclerView.scrollToPosition(0);
    Log.d("SubList", "End bind to " + item.getName() + ", size is " + adapter.getItemCount());
  }

  @Override
  public void unbind() {
    super.unbind();
    Log.d("SubList", "Start destroy, current adapter is " + adapter);
    if (adapter != null) {
      Log.d("SubList", "End destroy, size is " + adapter.getItemCount());
      adapter.release();
    }
  }
}
