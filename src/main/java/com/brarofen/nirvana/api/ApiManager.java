/*
 * Builds and enqueues one request. The URL passes through the UrlResolver when one is registered,
 * and the ResponseParser creates the request. The request then takes the caller's cache and
 * priority settings and goes on the NetworkService's queue.
 */
package com.brarofen.nirvana.api;

import com.android.volley.Response;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.framework.network.CacheConfig;
import com.brarofen.nirvana.framework.network.PriorityConfig;
import com.brarofen.nirvana.framework.network.Request;
import com.brarofen.nirvana.network.NetworkService;
import com.brarofen.nirvana.service.UrlResolver;

import java.util.Map;

/**
 * Sends the content API's requests: the URL through the registered UrlResolver, the request from
 * the registered ResponseParser, out through the NetworkService's queue.
 */
public class ApiManager {

  public Request send(String url, Map<String, String> params, boolean cacheEnabled,
      CacheConfig cacheConfig, PriorityConfig priorityConfig, Response.Listener listener,
      Response.ErrorListener errorListener) {
    UrlResolver resolver = Nirvana.getService(UrlResolver.class);
    // The resolver is optional: without one, the URL is used as given.
    String fullUrl = resolver == null ? url : resolver.resolve(url);
    Request request = Nirvana.getService(ResponseParser.class)
        .newRequest(fullUrl, params, listener, errorListener);
    request.setShouldCache(cacheEnabled);
    request.setCacheConfig(cacheConfig);
    request.setPriorityConfig(priorityConfig);
    Nirvana.getService(NetworkService.class).getRequestQueue().add(request);
    // Returned so the caller can cancel it, as ApiPage does.
    return request;
  }
}
