/*
 * A Volley request whose response body is decoded with Wire into messageClass. The constructor
 * decides where the params go: for GET they are appended to the URL as a query before super runs,
 * and for every method they are also copied into getParams. The shorter constructor fixes the
 * method to GET.
 */
package com.brarofen.nirvana.request;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.brarofen.nirvana.framework.network.Request;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.util.Map;

/**
 * A request whose response is one Wire-encoded message. The parameters of a GET go into the URL's
 * query, those of other methods into the body.
 */
public class ProtoRequest<T extends Message> extends Request<T> {

  private final Class<T> messageClass;

  public ProtoRequest(int method, String url, Map<String, String> params, Class<T> messageClass,
      Response.Listener<T> listener, Response.ErrorListener errorListener) {
    super(method, method == Method.GET ? withQuery(url, params) : url, null, listener,
        errorListener);
    this.messageClass = messageClass;
    if (params != null) {
      // Params are copied for every method, GET included, on top of any query that was already
      // built.
      getParams().putAll(params);
    }
  }

  public ProtoRequest(String url, Map<String, String> params, Class<T> messageClass,
      Response.Listener<T> listener, Response.ErrorListener errorListener) {
    this(Method.GET, url, params, messageClass, listener, errorListener);
  }

  private static String withQuery(String url, Map<String, String> params) {
    if (params == null || params.isEmpty()) {
      return url;
    }
    // Uri.Builder percent-encodes each key and value and keeps any query the URL already has.
    Uri.Builder builder = Uri.parse(url).buildUpon();
    for (Map.Entry<String, String> param : params.entrySet()) {
      builder.appendQueryParameter(param.getKey(), param.getValue());
    }
    return builder.build().toString();
  }

  @Override
  protected T decode(NetworkResponse response) throws Exception {
    // The bytes must hold one encoded messageClass message; any parse failure propagates as the
    // thrown exception.
    return new Wire().parseFrom(response.data, messageClass);
  }
}
