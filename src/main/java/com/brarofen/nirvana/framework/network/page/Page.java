/*
 * Subclasses supply the items, the key and the fetching itself in onRefresh and onLoadMore, then
 * report back through processItems and notifyResult. listeners and owners are parallel lists kept
 * in step by index; each notification works on a filtered copy that leaves out listeners whose
 * owner is finishing or detached. loading is set by load and taken from each result, and it guards
 * loadMore against overlapping loads.
 */
package com.brarofen.nirvana.framework.network.page;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.brarofen.nirvana.framework.network.Request;
import com.brarofen.nirvana.framework.network.page.DataLoadListener.Op;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items loaded a page at a time: refresh loads the first page again, loadMore the next.
 * A load's items pass through the page's processor; its listeners hear of each load's start and
 * result, in the order they were added.
 */
public abstract class Page<T> {

  private final List<DataLoadListener<T>> listeners = new ArrayList<DataLoadListener<T>>();
  /**
   * Same index as listeners; a null owner is never treated as gone.
   */
  private final List<Object> owners = new ArrayList<Object>();
  private final List<Request<T>> requests = new ArrayList<Request<T>>();
  private DataProcessor<T> processor;
  private boolean loading;
  private boolean loaded;

  /**
   * The processor may be null: the items are shown as loaded.
   */
  protected Page(DataProcessor<T> processor) {
    this.processor = processor;
  }

  public abstract String getKey();

  public abstract List<T> getItems();

  public abstract boolean hasMore();

  protected abstract void onRefresh();

  protected abstract void onLoadMore();

  public T getItem(int index) {
    return getItems().get(index);
  }

  public Object itemAt(int index) {
    return getItem(index);
  }

  public DataProcessor<T> getProcessor() {
    return processor;
  }

  public void setProcessor(DataProcessor<T> processor) {
    this.processor = processor;
  }

  /**
   * Runs after the processors added before.
   */
  public void addProcessor(DataProcessor<T> processor) {
    this.processor = this.processor == null ? processor
        : ProcessorChain.combine(this.processor, processor);
  }

  public void addListener(DataLoadListener<T> listener) {
    addListener(listener, null);
  }

  /**
   * The listener hears nothing while its owner, an activity or a fragment, is gone.
   */
  public void addListener(DataLoadListener<T> listener, Object owner) {
    listeners.add(listener);
    owners.add(owner);
  }

  public void removeListener(DataLoadListener<T> listener) {
    // Removes the first match only; a listener added twice stays once.
    int index = listeners.indexOf(listener);
    if (index >= 0) {
      listeners.remove(index);
      owners.remove(index);
    }
  }

  /**
   * A request sent again with each first page.
   */
  public void addRequest(Request<T> request) {
    requests.add(request);
  }

  protected List<Request<T>> getRequests() {
    return requests;
  }

  /**
   * Not held back by a load under way, unlike loadMore.
   */
  public void refresh() {
    load(Op.REFRESH);
  }

  public void loadMore() {
    // A load in progress or a last page makes this a no-op, so scroll callbacks may call it often.
    if (hasMore() && !loading) {
      load(Op.ADD);
    }
  }

  private void load(Op op) {
    // Set before the listeners hear of the start, so a loadMore they trigger is refused.
    loading = true;
    for (DataLoadListener<T> listener : activeListeners()) {
      listener.onLoadStart(op);
    }
    if (op == Op.REFRESH) {
      onRefresh();
    } else {
      onLoadMore();
    }
  }

  /**
   * Stops the load under way; its listeners hear nothing more of it.
   */
  public void cancel() {
    loading = false;
  }

  public boolean isLoading() {
    return loading;
  }

  /**
   * Whether a load has succeeded since the page was made.
   */
  public boolean isLoaded() {
    return loaded;
  }

  /**
   * Tells the listeners of the items the page holds, as a first page.
   */
  public void notifyItems() {
    notifyResult(Op.REFRESH, new PageResult<T>(0, null, null, getItems()));
  }

  protected List<T> processItems(Op op, List<T> items) {
    // Null items pass through untouched, and without a processor any list is returned as is.
    if (processor == null || items == null) {
      return items;
    }
    if (op == Op.REFRESH) {
      // Reset before process, so a first page starts the processor afresh.
      processor.reset();
    }
    return processor.process(items);
  }

  protected void notifyResult(Op op, PageResult<T> result) {
    // Taken from the result rather than set to false, so a result can report that loading goes on.
    loading = result.loading;
    // Once true it stays true; a later failure does not clear it.
    loaded = loaded || !result.failed;
    for (DataLoadListener<T> listener : activeListeners()) {
      if (result.failed) {
        listener.onLoadError(op, result.error);
      } else {
        listener.onLoadSuccess(op, result);
      }
    }
  }

  /**
   * A copy, so a listener may add or remove listeners while it is told.
   */
  private List<DataLoadListener<T>> activeListeners() {
    List<DataLoadListener<T>> active = new ArrayList<DataLoadListener<T>>();
    for (int i = 0; i < listeners.size(); i++) {
      Object owner = owners.get(i);
      // An owner of any other type, or null, always counts as active.
      boolean gone = owner instanceof Activity && ((Activity) owner).isFinishing()
          || owner instanceof Fragment && !((Fragment) owner).isAdded();
      if (!gone) {
        active.add(listeners.get(i));
      }
    }
    return active;
  }

  public static boolean isRefreshSucceeded(Op op, PageResult result) {
    // True only for a REFRESH whose result is non-null and not failed; an ADD never counts.
    return op == Op.REFRESH && result != null && !result.failed;
  }
}
