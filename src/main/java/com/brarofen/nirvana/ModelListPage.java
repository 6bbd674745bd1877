/*
 * Page over a fixed in-memory list: items are processed once as a refresh when set, and refresh or
 * load-more only report the current list, with hasMore always false.
 */
package com.brarofen.nirvana;

import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.framework.network.page.DataProcessor;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.framework.network.page.PageResult;
import com.brarofen.nirvana.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

public class ModelListPage<T extends BaseItem> extends Page<T> {

  private final String key;
  protected final List<T> items;

  public ModelListPage(String key, List<T> items, DataProcessor<T> loader) {
    super(loader);
    this.key = key;

    this.items = new ArrayList<T>();
    if (items != null) {
      // A null list leaves the page empty; given items pass through processItems as a REFRESH.
      this.items.addAll(this.<T>processItems(DataLoadListener.Op.REFRESH, items));
    }
  }

  /**
   * 替换items
   */
  public void replaceItems(List<T> items) {
    this.items.clear();
    this.items.addAll(this.<T>processItems(DataLoadListener.Op.REFRESH, items));
    // The notified result carries the list as passed in, while the page keeps the processed copy.
    notifyResult(DataLoadListener.Op.REFRESH, new PageResult<T>(-1, null, null, items));
  }

  @Override
  protected void onRefresh() {
    notifyResult(DataLoadListener.Op.REFRESH, new PageResult<T>(-1, null, null, items));
  }

  @Override
  protected void onLoadMore() {
    // Load-more re-sends the whole stored list as an ADD.
    notifyResult(DataLoadListener.Op.ADD, new PageResult<T>(-1, null, null, items));
  }

  @Override
  public Object itemAt(int index) {
    return getItem(index);
  }

  @Override
  public String getKey() {
    return key;
  }

  @Override
  public boolean hasMore() {
    return false;
  }

  @Override
  public List<T> getItems() {
    return items;
  }

  public T getItem(int index) {
    return items.get(index);
  }

}
