/*
 * Keeps one growing item list filled by successive requests. onRefresh sends the first URL at
 * offset 0, and onLoadMore sends the stored next URL with the current size as offset. Each
 * response replaces the items from its offset on and stores the next URL. A new send cancels the
 * old one, so only one request is in flight.
 */
package com.brarofen.nirvana.api;

import android.text.TextUtils;

import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.framework.network.CacheConfig;
import com.brarofen.nirvana.framework.network.PriorityConfig;
import com.brarofen.nirvana.framework.network.Request;
import com.brarofen.nirvana.framework.network.page.DataLoadListener.Op;
import com.brarofen.nirvana.framework.network.page.DataProcessor;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.framework.network.page.PageResult;
import com.brarofen.nirvana.network.NetworkService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A page of the content API: the first page is its URL (with the parameters), each next page the
 * URL the previous response names, until a response names none.
 */
public class ApiPage<T> extends Page<T> {

  private final String url;
  private final Map<String, String> params;
  private final List<T> items = new ArrayList<T>();
  /**
   * Null when there is no further page, which is what hasMore reports; an empty next URL from the
   * parser counts as none.
   */
  private String nextUrl;
  private boolean cacheEnabled = true;
  private CacheConfig cacheConfig;
  private PriorityConfig priorityConfig;
  /**
   * The latest request, kept so a new send or cancel can stop it. An error clears it but a
   * response does not, so a fresh response may still follow a cached one.
   */
  private Request pending;
  private Op pendingOp;

  public ApiPage(String url, DataProcessor<T> processor) {
    this(url, processor, null);
  }

  public ApiPage(String url, DataProcessor<T> processor, Map<String, String> params) {
    super(processor);
    this.url = url;
    this.params = params;
  }

  public void setCacheEnabled(boolean cacheEnabled) {
    this.cacheEnabled = cacheEnabled;
  }

  public void setCacheConfig(CacheConfig cacheConfig) {
    this.cacheConfig = cacheConfig;
  }

  public void setPriorityConfig(PriorityConfig priorityConfig) {
    this.priorityConfig = priorityConfig;
  }

  @Override
  public String getKey() {
    // Using the URL as key lets NirvanaActivity.resolvePage share one ApiPage among fragments on
    // the same URL.
    return url;
  }

  @Override
  public List<T> getItems() {
    return items;
  }

  @Override
  public boolean hasMore() {
    return nextUrl != null;
  }

  /**
   * True while a next page loads, its response's parsing included.
   */
  public boolean isLoadingMore() {
    return isLoading() && pendingOp == Op.ADD;
  }

  @Override
  protected void onRefresh() {
    send(url, params, Op.REFRESH, 0);
    for (Request request : getRequests()) {
      Nirvana.getService(NetworkService.class).getRequestQueue().add(request);
    }
  }

  @Override
  protected void onLoadMore() {
    // The next page is requested by its URL alone, without the first page's parameters.
    send(nextUrl, null, Op.ADD, items.size());
  }

  @Override
  public void cancel() {
    if (pending != null) {
      pending.cancel();
      pending = null;
    }
    super.cancel();
  }

  private void send(String pageUrl, Map<String, String> pageParams, Op op, int offset) {
    if (pending != null) {
      pending.cancel();
    }
    pendingOp = op;
    pending = Nirvana.getService(ApiManager.class).send(pageUrl, pageParams, cacheEnabled,
        cacheConfig, priorityConfig, new PageResponseListener(this, op, offset),
        new PageErrorListener(this, op));
  }

  /**
   * The items of one response. The registered ResponseParser reads them.
   */
  protected List<T> parseItems(Object response) {
    return Nirvana.getService(ResponseParser.class).parseItems(response);
  }

  /**
   * A cached response and then the fresh one may both arrive: the items from the offset on are
   * replaced, so the second does not add them twice.
   */
  void onResponse(Op op, int offset, Object response) {
    List<T> loaded = processItems(op, parseItems(response));
    // A null from processItems is treated as an empty page.
    if (loaded == null) {
      loaded = new ArrayList<T>();
    }
    // With 20 items and a load-more at offset 20, a cached response gives 30; the fresh one then
    // trims back to 20 and adds its own 10, leaving 30. A refresh at offset 0 clears the list.
    while (items.size() > offset) {
      items.remove(items.size() - 1);
    }
    items.addAll(loaded);
    String next = Nirvana.getService(ResponseParser.class).parseNextUrl(response);
    nextUrl = TextUtils.isEmpty(next) ? null : next;
    notifyResult(op, new PageResult<T>(offset, false, null, loaded));
  }

  void onError(Op op, Exception error) {
    pending = null;
    // An error reports the current size as offset and no items, leaving the list as it was.
    notifyResult(op, new PageResult<T>(items.size(), false, error, null));
  }
}
