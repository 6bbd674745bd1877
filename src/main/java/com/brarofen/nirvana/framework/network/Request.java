/*
 * Adapts Volley's Request: parseNetworkResponse runs decode on Volley's network thread, then
 * builds a cache entry from the headers, and deliverResponse hands the result to the listener. An
 * optional CacheConfig overrides cache lifetimes and an optional PriorityConfig the queue
 * priority.
 */
package com.brarofen.nirvana.framework.network;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

/**
 * The framework's Volley request: a subclass decodes the response body, the listener gets the
 * result on the main thread. Its parameters are a map subclasses may add to; they form the body of
 * a POST.
 */
public abstract class Request<T> extends com.android.volley.Request<T> {

  private final Response.Listener<T> listener;
  /**
   * getParams returns this same map rather than a copy, so parameters can be added through it.
   */
  private final Map<String, String> params = new HashMap<String, String>();
  private CacheConfig cacheConfig;
  private PriorityConfig priorityConfig;

  /**
   * The downgrader is the client the request is sent through; the request needs nothing of it.
   */
  public Request(int method, String url, Downgrader downgrader, Response.Listener<T> listener,
      Response.ErrorListener errorListener) {
    super(method, url, errorListener);
    this.listener = listener;
  }

  /**
   * The response body as the result; a thrown exception fails the request with a ParseError.
   */
  protected abstract T decode(NetworkResponse response) throws Exception;

  @Override
  public Map<String, String> getParams() {
    return params;
  }

  public void setCacheConfig(CacheConfig cacheConfig) {
    this.cacheConfig = cacheConfig;
  }

  public void setPriorityConfig(PriorityConfig priorityConfig) {
    this.priorityConfig = priorityConfig;
  }

  @Override
  public Priority getPriority() {
    return priorityConfig == null ? super.getPriority() : priorityConfig.priority;
  }

  @Override
  protected Response<T> parseNetworkResponse(NetworkResponse response) {
    T result;
    try {
      result = decode(response);
    } catch (Exception e) {
      return Response.error(new ParseError(e));
    }
    // Built only after decode succeeds, so a failed parse caches nothing.
    Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
    // Forced times apply only when the headers yield an entry; otherwise the response is delivered
    // with a null entry and Volley does not cache it.
    if (cacheConfig != null && cacheConfig.force && entry != null) {
      long now = System.currentTimeMillis();
      // E.g. softTtl 60000 and ttl 3600000 mean fetch again after a minute, and stop using the
      // entry after an hour.
      entry.softTtl = now + cacheConfig.softTtl;
      entry.ttl = now + cacheConfig.ttl;
    }
    return Response.success(result, entry);
  }

  @Override
  protected void deliverResponse(T response) {
    // A null listener just drops the result.
    if (listener != null) {
      listener.onResponse(response);
    }
  }
}
