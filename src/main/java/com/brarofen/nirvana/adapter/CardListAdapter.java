/*
 * Maps RecyclerView positions onto three bands: visible headers first, then data items, then an
 * optional loading row. Each band is recomputed on every call from the headers list, the page or
 * params, and the LoadMoreHandler, so any change shows after a notify. Row views come from header
 * presenters, from the registered CardPresenterFactory, or from the handler for the loading row.
 * Binding the last data row posts a next-page load, and as a DataLoadListener the adapter
 * refreshes every row when a load succeeds.
 */
package com.brarofen.nirvana.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brarofen.nirvana.AdapterParams;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardPresenterFactory;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.framework.network.page.PageResult;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.StatefulItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of cards: the visible headers, one card per item of its page (or of the items it was
 * given), and the loading row while a next page loads. A card is made for its item's type by the
 * registered CardPresenterFactory. Binding the last item of a page that has more loads the next.
 */
public class CardListAdapter extends RecyclerView.Adapter<CardViewHolder>
    implements DataAdapter, DataLoadListener {

  // Card types are -1 and up; the loading row and the headers take types below them.
  private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE;
  /**
   * A header's type is this base plus its index in headers, so header types run up to MIN_VALUE +
   * headers.size() and stay below the card types.
   */
  private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;

  private final CardContext cardContext;
  private final List<HeaderItem> headers = new ArrayList<HeaderItem>();
  private Page<?> page;
  private AdapterParams params;
  private LoadMoreHandler loadMoreHandler;

  public CardListAdapter(CardContext cardContext) {
    this.cardContext = cardContext;
  }

  public CardContext getCardContext() {
    return cardContext;
  }

  /**
   * The cards' context knows the page too, so that a card can page through its list.
   */
  public void setPage(Page<?> page) {
    this.page = page;
    cardContext.setPage(page);
    notifyDataSetChanged();
  }

  public void setParams(AdapterParams params) {
    this.params = params;
  }

  /**
   * Drops the given items.
   */
  public void release() {
    params = null;
    notifyDataSetChanged();
  }

  public void setLoadMoreHandler(LoadMoreHandler loadMoreHandler) {
    this.loadMoreHandler = loadMoreHandler;
  }

  public void addHeader(HeaderItem header) {
    headers.add(header);
    notifyDataSetChanged();
  }

  public void refresh() {
    notifyDataSetChanged();
  }

  private List<? extends BaseItem> getItems() {
    if (page != null) {
      // A page, when set, takes precedence over params, whose items are then ignored.
      return (List<? extends BaseItem>) page.getItems();
    }
    // With neither a page nor params, the list is empty, so only headers and the loading row show.
    return params == null ? Collections.<BaseItem>emptyList() : params.items;
  }

  private List<HeaderItem> visibleHeaders() {
    // Rebuilt on each call, so hiding a header takes effect at the next notify without other
    // bookkeeping.
    List<HeaderItem> visible = new ArrayList<HeaderItem>();
    for (HeaderItem header : headers) {
      if (header.isVisible()) {
        visible.add(header);
      }
    }
    return visible;
  }

  @Override
  public int getDataCount() {
    return getItems().size();
  }

  public BaseItem getItem(int index) {
    return getItems().get(index);
  }

  public int toItemIndex(int position) {
    // With two visible headers, for example, position 2 is item 0, and positions 0 and 1 give
    // negative indexes.
    return position - visibleHeaders().size();
  }

  public boolean isItemPosition(int position) {
    int index = toItemIndex(position);
    return index >= 0 && index < getDataCount();
  }

  @Override
  public int getItemCount() {
    boolean loadMore = loadMoreHandler != null && loadMoreHandler.isShowLoadMore();
    // Two visible headers, ten items and a shown loading row give 13 rows.
    return visibleHeaders().size() + getDataCount() + (loadMore ? 1 : 0);
  }

  @Override
  public int getItemViewType(int position) {
    List<HeaderItem> visible = visibleHeaders();
    if (position < visible.size()) {
      // Indexing into all headers, not only the visible ones, keeps a header's type fixed when
      // another header is hidden: with A hidden and B visible, position 0 gets MIN_VALUE + 2.
      return TYPE_HEADER + headers.indexOf(visible.get(position));
    }
    // Any position past the items is the loading row.
    return isItemPosition(position) ? getItem(toItemIndex(position)).getViewType() : TYPE_LOAD_MORE;
  }

  @Override
  public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == TYPE_LOAD_MORE) {
      // The loading row has no presenter, so bind and recycle skip it.
      return new CardViewHolder(loadMoreHandler.createLoadMoreView(parent), null);
    }
    // The range check tells header types from card types before falling back to the factory.
    CardPresenter presenter = viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()
        ? headers.get(viewType - TYPE_HEADER).createPresenter(parent)
        : createPresenter(parent, viewType);
    return new CardViewHolder(presenter.getView(), presenter);
  }

  protected CardPresenter createPresenter(ViewGroup parent, int viewType) {
    return Nirvana.getService(CardPresenterFactory.class)
        .createViewHolder(parent, viewType, cardContext);
  }

  @Override
  public void onBindViewHolder(CardViewHolder holder, int position) {
    List<HeaderItem> visible = visibleHeaders();
    if (position < visible.size()) {
      holder.presenter.bind(visible.get(position).getModel());
    } else if (isItemPosition(position)) {
      int index = toItemIndex(position);
      // An item's state is its index in the list: a tapped card opens its page from there
      // (LauncherActionHandler.openItem's position).
      if (getItem(index) instanceof StatefulItem) {
        ((StatefulItem) getItem(index)).setState(index);
      }
      holder.presenter.bind(getItem(index));
      // Loads at most once per page end: it waits until the last data row binds, and skips when
      // the page has no more or is already loading.
      if (index == getDataCount() - 1 && page != null && page.hasMore() && !page.isLoading()) {
        holder.itemView.post(new LoadMoreTask(page));
      }
    }
  }

  @Override
  public void onViewRecycled(CardViewHolder holder) {
    if (holder.presenter != null) {
      holder.presenter.recycle();
    }
  }

  @Override
  public void onLoadStart(Op op) {
  }

  @Override
  public void onLoadSuccess(Op op, PageResult result) {
    // A full refresh, since the result's range is not used to notify single rows.
    notifyDataSetChanged();
  }

  @Override
  public void onLoadError(Op op, Exception error) {
  }
}
