/*
 * Implementations turn a raw response object into its items and next URL, and build the request
 * for a URL; PageResponseListener and PageErrorListener fit the listener types newRequest takes.
 */
package com.brarofen.nirvana.api;

import com.android.volley.Response;
import com.brarofen.nirvana.framework.network.Request;

import java.util.List;
import java.util.Map;

/**
 * The content API's wire format, which the app registers: the request for a page URL, and the
 * items and next page URL of its response.
 */
public interface ResponseParser {

  List parseItems(Object response);

  /**
   * Null on the last page.
   */
  String parseNextUrl(Object response);

  Request newRequest(String url, Map params, Response.Listener listener,
      Response.ErrorListener errorListener);
}
